package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solvenia.azffg.R;

/** Binds popup_interpret.xml (no variables: see NoVariableBinding). */
public class PopupInterpretBindingImpl extends PopupInterpretBinding {
    public PopupInterpretBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root,
                root.findViewById(R.id.btn_stop),
                root.findViewById(R.id.tv_tips),
                root.findViewById(R.id.wave_line_view));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
