package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Hand-written equivalent of the generated binding for res/layout/activity_camera.xml. */
public abstract class ActivityCameraBinding extends NoVariableBinding {
    protected ActivityCameraBinding(@Nullable Object component, @NonNull View root) {
        super(component, root);
    }
}
