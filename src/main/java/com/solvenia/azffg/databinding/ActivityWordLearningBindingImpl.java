package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solvenia.azffg.R;

/** Binds activity_word_learning.xml (no variables: see NoVariableBinding). */
public class ActivityWordLearningBindingImpl extends ActivityWordLearningBinding {
    public ActivityWordLearningBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root,
                root.findViewById(R.id.back_button),
                root.findViewById(R.id.jiashuju),
                root.findViewById(R.id.progress_bar),
                root.findViewById(R.id.search_icon_layout),
                root.findViewById(R.id.word_details_recyclerview),
                root.findViewById(R.id.word_details_recyclerview_2),
                root.findViewById(R.id.word_display_text),
                root.findViewById(R.id.word_edit),
                root.findViewById(R.id.word_jump_buttom),
                root.findViewById(R.id.word_layout),
                root.findViewById(R.id.zh_text_3));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
