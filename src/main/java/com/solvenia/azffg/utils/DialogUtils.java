/*
 * Shows a fixed-size loading dialog, optionally with a tip text, and lets any caller dismiss it
 * later through one static reference.
 */
package com.solvenia.azffg.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.solvenia.azffg.R;

public class DialogUtils {

    /**
     * Holds only the most recently shown dialog; each showdialog call replaces it, and
     * dismissDialog acts on this one.
     */
    private static Dialog dialog;

    /**
     * 显示加载弹窗
     *
     * @param context 上下文
     */
    public static void showdialog(Context context) {
        dialog = new Dialog(context, R.style.DialogTheme);
        View dialogView = View.inflate(context, R.layout.custom_progress_dialog_view, null);
        dialog.setContentView(dialogView);
        dialog.show();
        // Touching outside the dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
        WindowManager m = dialog.getWindow().getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
        // Sized from the default display: on a 1080 x 1920 screen the window is 324 px wide and
        // 288 px tall.
        p.height = (int) (d.getHeight() * 0.15); //高度设置为屏幕的0.15
        p.width = (int) (d.getWidth() * 0.3); //宽度设置为屏幕的0.3
        dialog.getWindow().setAttributes(p); //设置生效
    }

    /**
     * 显示带提示文字的加载弹窗
     *
     * @param context 上下文
     */
    public static void showdialog(Context context, String text) {
        dialog = new Dialog(context, R.style.DialogTheme);
        View dialogView = View.inflate(context, R.layout.custom_progress_dialog_view, null);
        dialog.setContentView(dialogView);
        TextView tvTip = dialogView.findViewById(R.id.tvTip);
        // The tip text goes into the layout's tvTip view before the dialog is shown.
        tvTip.setText(text);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        WindowManager m = dialog.getWindow().getWindowManager();
        Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.15); //高度设置为屏幕的0.15
        p.width = (int) (d.getWidth() * 0.3); //宽度设置为屏幕的0.3
        dialog.getWindow().setAttributes(p); //设置生效
    }

    /**
     * dialog消失
     */
    public static void dismissDialog() {
        // Does nothing when no dialog has been shown yet.
        if (dialog != null) {
            dialog.dismiss();
        }
    }


}
