/** Stand-in for the Pangle ad SDK entry point (ad service not rebuilt): keeps the config, hands out the manager. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        Log.i("TTAdSdk", "init (stand-in) appId=" + adConfig.getAppId() + " appName=" + adConfig.getAppName());
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
