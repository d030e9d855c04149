package com.solvenia.azffg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** Hand-written equivalent of the generated binding for res/layout/activity_personal_center.xml. */
public abstract class ActivityPersonalCenterBinding extends NoVariableBinding {
    @NonNull public final TextView backImage;
    @NonNull public final LinearLayout loginStatusLayout;
    @NonNull public final LinearLayout meLayout1;
    @NonNull public final LinearLayout meLayout3;
    @NonNull public final LinearLayout meLayout6;
    @NonNull public final LinearLayout meLayout7;
    @NonNull public final LinearLayout meLayout8;
    @NonNull public final LinearLayout openVipLayout;
    @NonNull public final RecyclerView recycler;
    @NonNull public final ImageView userImageView;
    @NonNull public final TextView userNameText;
    @NonNull public final TextView vipTimeText1;
    @NonNull public final TextView vipTimeText2;

    protected ActivityPersonalCenterBinding(@Nullable Object component, @NonNull View root, TextView backImage, LinearLayout loginStatusLayout, LinearLayout meLayout1, LinearLayout meLayout3, LinearLayout meLayout6, LinearLayout meLayout7, LinearLayout meLayout8, LinearLayout openVipLayout, RecyclerView recycler, ImageView userImageView, TextView userNameText, TextView vipTimeText1, TextView vipTimeText2) {
        super(component, root);
        this.backImage = backImage;
        this.loginStatusLayout = loginStatusLayout;
        this.meLayout1 = meLayout1;
        this.meLayout3 = meLayout3;
        this.meLayout6 = meLayout6;
        this.meLayout7 = meLayout7;
        this.meLayout8 = meLayout8;
        this.openVipLayout = openVipLayout;
        this.recycler = recycler;
        this.userImageView = userImageView;
        this.userNameText = userNameText;
        this.vipTimeText1 = vipTimeText1;
        this.vipTimeText2 = vipTimeText2;
    }
}
