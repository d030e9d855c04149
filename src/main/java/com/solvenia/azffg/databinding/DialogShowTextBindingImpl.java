package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solvenia.azffg.R;

/** Binds dialog_show_text.xml (no variables: see NoVariableBinding). */
public class DialogShowTextBindingImpl extends DialogShowTextBinding {
    public DialogShowTextBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root,
                root.findViewById(R.id.tv_content),
                root.findViewById(R.id.tv_tran_content));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
