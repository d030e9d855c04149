package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solvenia.azffg.R;

/** Binds activity_translation_results.xml: no variables or expressions, so nothing to execute. */
public class ActivityTranslationResultsBindingImpl extends ActivityTranslationResultsBinding {
    private long mDirtyFlags = -1;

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
