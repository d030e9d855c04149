package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solvenia.azffg.R;

/** Binds activity_login.xml (no variables: see NoVariableBinding). */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {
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
}
