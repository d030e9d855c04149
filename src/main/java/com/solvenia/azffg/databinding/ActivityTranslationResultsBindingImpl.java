package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solvenia.azffg.R;

/** Binds activity_translation_results.xml (no variables: see NoVariableBinding). */
public class ActivityTranslationResultsBindingImpl extends ActivityTranslationResultsBinding {
    public ActivityTranslationResultsBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root,
                root.findViewById(R.id.back_image),
                root.findViewById(R.id.copy),
                root.findViewById(R.id.more_languages),
                root.findViewById(R.id.radio_button_1),
                root.findViewById(R.id.radio_button_2),
                root.findViewById(R.id.radio_button_3),
                root.findViewById(R.id.result_title),
                root.findViewById(R.id.results_image),
                root.findViewById(R.id.results_text),
                root.findViewById(R.id.shear));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
