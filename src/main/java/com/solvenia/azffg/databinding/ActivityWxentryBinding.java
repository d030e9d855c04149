package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Hand-written equivalent of the generated binding for res/layout/activity_wxentry.xml. */
public abstract class ActivityWxentryBinding extends NoVariableBinding {
    protected ActivityWxentryBinding(@Nullable Object component, @NonNull View root) {
        super(component, root);
    }
}
