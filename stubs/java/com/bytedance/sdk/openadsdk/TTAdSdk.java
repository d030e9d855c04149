/** Stand-in for the Pangle ad SDK entry point (ad service not rebuilt): hands out the manager. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig adConfig) {
        Log.i("TTAdSdk", "init (stand-in, placeholder ads only)");
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
