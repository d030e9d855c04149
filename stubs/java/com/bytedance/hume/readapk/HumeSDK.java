/** Stand-in for the Hume channel reader (reads a channel from the APK signature block; none is written here). */
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getVersion() {
        return "stand-in";
    }

    /** No channel block in this APK: empty, so the app falls back to its MTA_CHANNEL meta-data. */
    public static String getChannel(Context context) {
        return "";
    }
}
