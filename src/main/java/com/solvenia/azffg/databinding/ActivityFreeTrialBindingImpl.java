package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solvenia.azffg.R;

/** Binds activity_free_trial.xml (no variables: see NoVariableBinding). */
public class ActivityFreeTrialBindingImpl extends ActivityFreeTrialBinding {
    public ActivityFreeTrialBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root,
                root.findViewById(R.id.back_image),
                root.findViewById(R.id.free_recycler),
                root.findViewById(R.id.free_text_1),
                root.findViewById(R.id.free_text_2),
                root.findViewById(R.id.free_text_3),
                root.findViewById(R.id.free_text_8),
                root.findViewById(R.id.free_text_9),
                root.findViewById(R.id.free_text_10),
                root.findViewById(R.id.fuwu_button),
                root.findViewById(R.id.user_evaluation_recycler),
                root.findViewById(R.id.yinsi_button));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
