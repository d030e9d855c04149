/*
 * Exposes the views of the translation results screen as final fields, each resolved by id against
 * the root once, right after NoVariableBinding has tagged the root and queued an empty rebind.
 * Because the binding holds no variables, callers set texts, the image and the radio buttons'
 * states on these views directly. The three radio buttons are separate fields; nothing here groups
 * them or tracks which one is checked.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solvenia.azffg.R;

/** Hand-written equivalent of the generated binding for res/layout/activity_translation_results.xml. */
public abstract class ActivityTranslationResultsBinding extends NoVariableBinding {
    @NonNull public final TextView backImage;
    @NonNull public final TextView copy;
    @NonNull public final TextView moreLanguages;
    @NonNull public final RadioButton radioButton1;
    @NonNull public final RadioButton radioButton2;
    @NonNull public final RadioButton radioButton3;
    @NonNull public final TextView resultTitle;
    @NonNull public final ImageView resultsImage;
    @NonNull public final TextView resultsText;
    @NonNull public final TextView shear;

    /**
     * Java requires super to run first, so the root is already tagged and registered with this
     * binding before any of the ten lookups.
     */
    protected ActivityTranslationResultsBinding(@Nullable Object component, @NonNull View root) {
        super(component, root);
        backImage = root.findViewById(R.id.back_image);
        copy = root.findViewById(R.id.copy);
        moreLanguages = root.findViewById(R.id.more_languages);
        radioButton1 = root.findViewById(R.id.radio_button_1);
        radioButton2 = root.findViewById(R.id.radio_button_2);
        radioButton3 = root.findViewById(R.id.radio_button_3);
        resultTitle = root.findViewById(R.id.result_title);
        resultsImage = root.findViewById(R.id.results_image);
        resultsText = root.findViewById(R.id.results_text);
        shear = root.findViewById(R.id.shear);
    }
}
