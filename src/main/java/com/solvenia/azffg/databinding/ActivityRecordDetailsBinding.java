/*
 * Abstract binding for a layout with no referenced views: its constructor only runs
 * NoVariableBinding's root tagging and initial invalidate.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Hand-written equivalent of the generated binding for res/layout/activity_record_details.xml. */
public abstract class ActivityRecordDetailsBinding extends NoVariableBinding {
    protected ActivityRecordDetailsBinding(@Nullable Object component, @NonNull View root) {
        super(component, root);
    }
}
