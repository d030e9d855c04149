/*
 * Exposes the video teaching dialog's close button and its SurfaceView as final fields, both found
 * by id under the root after NoVariableBinding's constructor has tagged the root and requested the
 * initial rebind.
 */
package com.solvenia.azffg.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solvenia.azffg.R;

/** Hand-written equivalent of the generated binding for res/layout/dialog_video_teach.xml. */
public abstract class DialogVideoTeachBinding extends NoVariableBinding {
    @NonNull public final TextView btnClose;
    @NonNull public final SurfaceView videoView;

    protected DialogVideoTeachBinding(@Nullable Object component, @NonNull View root) {
        super(component, root);
        btnClose = root.findViewById(R.id.btn_close);
        videoView = root.findViewById(R.id.video_view);
    }
}
