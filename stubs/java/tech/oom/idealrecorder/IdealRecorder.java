/** Stand-in for the IdealRecorder library's entry point: the app only initialises it; nothing records through it. */
package tech.oom.idealrecorder;

import android.content.Context;

public class IdealRecorder {
    private static final IdealRecorder INSTANCE = new IdealRecorder();

    public static IdealRecorder getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
