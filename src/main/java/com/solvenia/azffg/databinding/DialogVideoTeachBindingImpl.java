package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solvenia.azffg.R;

/** Binds dialog_video_teach.xml (no variables: see NoVariableBinding). */
public class DialogVideoTeachBindingImpl extends DialogVideoTeachBinding {
    public DialogVideoTeachBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root,
                root.findViewById(R.id.btn_close),
                root.findViewById(R.id.video_view));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
