/*
 * Concrete binding for activity_record_details.xml with no fields of its own; the constructor
 * forwards the component and root to ActivityRecordDetailsBinding.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds activity_record_details.xml (no variables: see NoVariableBinding). */
public class ActivityRecordDetailsBindingImpl extends ActivityRecordDetailsBinding {
    public ActivityRecordDetailsBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
