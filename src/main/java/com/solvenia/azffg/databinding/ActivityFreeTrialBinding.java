package com.solvenia.azffg.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** Hand-written equivalent of the generated binding for res/layout/activity_free_trial.xml. */
public abstract class ActivityFreeTrialBinding extends NoVariableBinding {
    @NonNull public final TextView backImage;
    @NonNull public final RecyclerView freeRecycler;
    @NonNull public final TextView freeText1;
    @NonNull public final TextView freeText2;
    @NonNull public final TextView freeText3;
    @NonNull public final TextView freeText8;
    @NonNull public final TextView freeText9;
    @NonNull public final TextView freeText10;
    @NonNull public final TextView fuwuButton;
    @NonNull public final RecyclerView userEvaluationRecycler;
    @NonNull public final TextView yinsiButton;

    protected ActivityFreeTrialBinding(@Nullable Object component, @NonNull View root, TextView backImage, RecyclerView freeRecycler, TextView freeText1, TextView freeText2, TextView freeText3, TextView freeText8, TextView freeText9, TextView freeText10, TextView fuwuButton, RecyclerView userEvaluationRecycler, TextView yinsiButton) {
        super(component, root);
        this.backImage = backImage;
        this.freeRecycler = freeRecycler;
        this.freeText1 = freeText1;
        this.freeText2 = freeText2;
        this.freeText3 = freeText3;
        this.freeText8 = freeText8;
        this.freeText9 = freeText9;
        this.freeText10 = freeText10;
        this.fuwuButton = fuwuButton;
        this.userEvaluationRecycler = userEvaluationRecycler;
        this.yinsiButton = yinsiButton;
    }
}
