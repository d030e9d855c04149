/** Stand-in for the IdealRecorder library's entry point: the app only initialises it with its context. */
package tech.oom.idealrecorder;

import android.content.Context;

public class IdealRecorder {
    private static final IdealRecorder INSTANCE = new IdealRecorder();
    private Context context;

    public static IdealRecorder getInstance() {
        return INSTANCE;
    }

    public IdealRecorder init(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }
}
