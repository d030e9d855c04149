/** Stand-in for the IdealRecorder library's log helper: writes to android.util.Log. */
package tech.oom.idealrecorder.utils;

public class Log {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
