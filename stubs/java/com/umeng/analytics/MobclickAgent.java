/** Stand-in for the Umeng analytics agent (analytics service not rebuilt): logs the call only. */
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("MobclickAgent", "page collection mode (stand-in, records nothing): " + mode);
    }
}
