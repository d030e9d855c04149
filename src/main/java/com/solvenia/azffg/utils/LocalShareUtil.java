package com.solvenia.azffg.utils;

import android.content.Context;

import com.blankj.utilcode.util.IntentUtils;

/**
 * Shares plain text through blankj's chooser intent, which has no title (the one caller passes "").
 */
public class LocalShareUtil {

    public static void shareText(Context context, String text, String title) {
        context.startActivity(IntentUtils.getShareTextIntent(text));
    }
}
