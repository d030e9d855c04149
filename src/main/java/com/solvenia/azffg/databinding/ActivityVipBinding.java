package com.solvenia.azffg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenia.azffg.R;

/** Hand-written equivalent of the generated binding for res/layout/activity_vip.xml. */
public abstract class ActivityVipBinding extends NoVariableBinding {
    public final TextView backImage;
    public final RecyclerView vipRecycler;
    public final TextView vipPayButton;
    public final TextView vipAgreementText;

    protected ActivityVipBinding(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        backImage = root.findViewById(R.id.back_image);
        vipRecycler = root.findViewById(R.id.vip_recycler);
        vipPayButton = root.findViewById(R.id.vip_pay_button);
        vipAgreementText = root.findViewById(R.id.vip_agreement_text);
    }
}
