package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solvenia.azffg.R;

/** Binds dialog_show_text.xml: no variables or expressions, so nothing to execute. */
public class DialogShowTextBindingImpl extends DialogShowTextBinding {
    private long mDirtyFlags = -1;

    public DialogShowTextBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root,
                root.findViewById(R.id.tv_content),
                root.findViewById(R.id.tv_tran_content));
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
