/*
 * Concrete binding for activity_wxentry.xml; it forwards the component and root to
 * ActivityWxentryBinding, whose parent NoVariableBinding tags the root and queues the first
 * rebind.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds activity_wxentry.xml (no variables: see NoVariableBinding). */
public class ActivityWxentryBindingImpl extends ActivityWxentryBinding {
    public ActivityWxentryBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
