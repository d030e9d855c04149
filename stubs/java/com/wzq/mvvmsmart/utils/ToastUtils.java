/** Stand-in for the MVVM library's toast helper. */
package com.wzq.mvvmsmart.utils;

import android.widget.Toast;

import com.wzq.mvvmsmart.base.BaseApplicationMVVM;

public class ToastUtils {
    public static void showShort(CharSequence text) {
        Toast.makeText(BaseApplicationMVVM.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
