/*
 * Looks up eleven views of the free-trial layout once, in the constructor, and exposes them as
 * final public fields. Each id must be present under root, because findViewById returns null for a
 * missing id while the fields are declared @NonNull. The generic findViewById casts to each
 * field's type, so a view of another class under the same id throws ClassCastException during
 * construction.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.solvenia.azffg.R;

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

    /**
     * Protected, so the binding is built through a subclass such as ActivityFreeTrialBindingImpl.
     */
    protected ActivityFreeTrialBinding(@Nullable Object component, @NonNull View root) {
        // Java requires super to run first. Each lookup after it then searches the whole subtree
        // of root, and the first match for an id wins.
        super(component, root);
        backImage = root.findViewById(R.id.back_image);
        freeRecycler = root.findViewById(R.id.free_recycler);
        freeText1 = root.findViewById(R.id.free_text_1);
        freeText2 = root.findViewById(R.id.free_text_2);
        freeText3 = root.findViewById(R.id.free_text_3);
        freeText8 = root.findViewById(R.id.free_text_8);
        freeText9 = root.findViewById(R.id.free_text_9);
        freeText10 = root.findViewById(R.id.free_text_10);
        fuwuButton = root.findViewById(R.id.fuwu_button);
        userEvaluationRecycler = root.findViewById(R.id.user_evaluation_recycler);
        yinsiButton = root.findViewById(R.id.yinsi_button);
    }
}
