/*
 * Concrete binding for activity_translation_results.xml; its constructor hands the component and
 * root to the parent, which resolves the ten views and prepares the root tag.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds activity_translation_results.xml (no variables: see NoVariableBinding). */
public class ActivityTranslationResultsBindingImpl extends ActivityTranslationResultsBinding {
    public ActivityTranslationResultsBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
