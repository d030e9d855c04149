/*
 * Gives the VIP screen's code direct handles on its back control, plan list, pay button and
 * agreement text, each found by id under the root once in the constructor. NoVariableBinding's
 * constructor runs first, so the root is already tagged and a rebind queued when the lookups
 * happen.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.solvenia.azffg.R;

/** Hand-written equivalent of the generated binding for res/layout/activity_vip.xml. */
public abstract class ActivityVipBinding extends NoVariableBinding {
    @NonNull public final TextView backImage;
    @NonNull public final RecyclerView vipRecycler;
    @NonNull public final TextView vipPayButton;
    @NonNull public final TextView vipAgreementText;

    protected ActivityVipBinding(@Nullable Object component, @NonNull View root) {
        super(component, root);
        backImage = root.findViewById(R.id.back_image);
        vipRecycler = root.findViewById(R.id.vip_recycler);
        vipPayButton = root.findViewById(R.id.vip_pay_button);
        vipAgreementText = root.findViewById(R.id.vip_agreement_text);
    }
}
