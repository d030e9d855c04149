/*
 * Concrete class for the free-trial binding. Constructing it runs the parent's lookups, so every
 * field is filled by the time this constructor returns.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds activity_free_trial.xml (no variables: see NoVariableBinding). */
public class ActivityFreeTrialBindingImpl extends ActivityFreeTrialBinding {
    public ActivityFreeTrialBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
