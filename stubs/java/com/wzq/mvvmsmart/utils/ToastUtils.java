/** Stand-in for the MVVM library's (com.wzq.mvvmsmart, not served here) toast helper. */
package com.wzq.mvvmsmart.utils;

import android.widget.Toast;

import com.wzq.mvvmsmart.base.BaseApplicationMVVM;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        Toast.makeText(BaseApplicationMVVM.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence text) {
        Toast.makeText(BaseApplicationMVVM.getInstance(), text, Toast.LENGTH_LONG).show();
    }
}
