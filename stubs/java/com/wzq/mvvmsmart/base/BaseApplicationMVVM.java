/** Stand-in for the MVVM library's application base: keeps the app context. */
package com.wzq.mvvmsmart.base;

import android.app.Application;

public class BaseApplicationMVVM extends Application {
    private static Application sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static Application getInstance() {
        return sInstance;
    }
}
