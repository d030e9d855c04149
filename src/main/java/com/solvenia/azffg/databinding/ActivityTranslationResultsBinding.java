package com.solvenia.azffg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

    protected ActivityTranslationResultsBinding(@Nullable Object component, @NonNull View root, TextView backImage, TextView copy, TextView moreLanguages, RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3, TextView resultTitle, ImageView resultsImage, TextView resultsText, TextView shear) {
        super(component, root);
        this.backImage = backImage;
        this.copy = copy;
        this.moreLanguages = moreLanguages;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.resultTitle = resultTitle;
        this.resultsImage = resultsImage;
        this.resultsText = resultsText;
        this.shear = shear;
    }
}
