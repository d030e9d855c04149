/*
 * Concrete binding for activity_word_learning.xml; it only forwards construction, leaving the
 * eleven view lookups and the root setup to ActivityWordLearningBinding and NoVariableBinding.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds activity_word_learning.xml (no variables: see NoVariableBinding). */
public class ActivityWordLearningBindingImpl extends ActivityWordLearningBinding {
    public ActivityWordLearningBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
