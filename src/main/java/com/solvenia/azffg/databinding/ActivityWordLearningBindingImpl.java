package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solvenia.azffg.R;

/** Binds activity_word_learning.xml: no variables or expressions, so nothing to execute. */
public class ActivityWordLearningBindingImpl extends ActivityWordLearningBinding {
    private long mDirtyFlags = -1;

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

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
