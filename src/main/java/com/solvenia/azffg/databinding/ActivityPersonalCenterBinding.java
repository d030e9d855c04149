/*
 * Gives the personal center screen direct handles on its views, each looked up by id under the
 * root once, when the binding is built. The constructor first runs NoVariableBinding's setup,
 * which clears the root's tag, ties the root to this binding and queues an initial rebind that has
 * nothing to execute; only then are the thirteen views found. The class is abstract, and
 * ActivityPersonalCenterBindingImpl is the concrete subclass that supplies a DataBindingComponent
 * as the untyped component.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.solvenia.azffg.R;

/** Hand-written equivalent of the generated binding for res/layout/activity_personal_center.xml. */
public abstract class ActivityPersonalCenterBinding extends NoVariableBinding {
    @NonNull public final TextView backImage;
    @NonNull public final LinearLayout loginStatusLayout;
    @NonNull public final TextView meLayout1;
    @NonNull public final TextView meLayout3;
    @NonNull public final TextView meLayout6;
    @NonNull public final TextView meLayout7;
    @NonNull public final TextView meLayout8;
    @NonNull public final TextView openVipLayout;
    @NonNull public final RecyclerView recycler;
    @NonNull public final ImageView userImageView;
    @NonNull public final TextView userNameText;
    @NonNull public final TextView vipTimeText1;
    @NonNull public final TextView vipTimeText2;

    /**
     * component is typed Object so it passes straight to ViewDataBinding's constructor; root must
     * be the top view of the inflated layout, since each lookup searches root and its descendants.
     */
    protected ActivityPersonalCenterBinding(@Nullable Object component, @NonNull View root) {
        super(component, root);
        backImage = root.findViewById(R.id.back_image);
        loginStatusLayout = root.findViewById(R.id.login_status_layout);
        meLayout1 = root.findViewById(R.id.me_layout_1);
        meLayout3 = root.findViewById(R.id.me_layout_3);
        meLayout6 = root.findViewById(R.id.me_layout_6);
        meLayout7 = root.findViewById(R.id.me_layout_7);
        meLayout8 = root.findViewById(R.id.me_layout_8);
        openVipLayout = root.findViewById(R.id.open_vip_layout);
        recycler = root.findViewById(R.id.recycler);
        userImageView = root.findViewById(R.id.user_image_view);
        userNameText = root.findViewById(R.id.user_name_text);
        vipTimeText1 = root.findViewById(R.id.vip_time_text_1);
        vipTimeText2 = root.findViewById(R.id.vip_time_text_2);
    }
}
