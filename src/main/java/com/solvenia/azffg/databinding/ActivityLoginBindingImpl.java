package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solvenia.azffg.R;

/** Binds activity_login.xml: no variables or expressions, so nothing to execute. */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    private long mDirtyFlags = -1;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root,
                root.findViewById(R.id.abroad_text),
                root.findViewById(R.id.back_image),
                root.findViewById(R.id.btn_we_chat_login),
                root.findViewById(R.id.fuwu_text),
                root.findViewById(R.id.mobile_edit_1),
                root.findViewById(R.id.mobile_edit_2),
                root.findViewById(R.id.send_button),
                root.findViewById(R.id.tongyixieyi),
                root.findViewById(R.id.verification_code_layout),
                root.findViewById(R.id.yinsi_text));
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
