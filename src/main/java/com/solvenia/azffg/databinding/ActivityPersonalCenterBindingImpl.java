package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solvenia.azffg.R;

/** Binds activity_personal_center.xml (no variables: see NoVariableBinding). */
public class ActivityPersonalCenterBindingImpl extends ActivityPersonalCenterBinding {
    public ActivityPersonalCenterBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root,
                root.findViewById(R.id.back_image),
                root.findViewById(R.id.login_status_layout),
                root.findViewById(R.id.me_layout_1),
                root.findViewById(R.id.me_layout_3),
                root.findViewById(R.id.me_layout_6),
                root.findViewById(R.id.me_layout_7),
                root.findViewById(R.id.me_layout_8),
                root.findViewById(R.id.open_vip_layout),
                root.findViewById(R.id.recycler),
                root.findViewById(R.id.user_image_view),
                root.findViewById(R.id.user_name_text),
                root.findViewById(R.id.vip_time_text_1),
                root.findViewById(R.id.vip_time_text_2));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
