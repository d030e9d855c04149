/*
 * Finds ten views of the login layout once and keeps them in final public fields: text views, two
 * EditTexts, two Buttons, a CheckBox and a LinearLayout. Every id must exist under root, since the
 * fields are @NonNull and findViewById returns null for an absent id. The type of each field must
 * match the view in the layout, or construction throws ClassCastException.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solvenia.azffg.R;

/** Hand-written equivalent of the generated binding for res/layout/activity_login.xml. */
public abstract class ActivityLoginBinding extends NoVariableBinding {
    @NonNull public final TextView abroadText;
    @NonNull public final TextView backImage;
    @NonNull public final Button btnWeChatLogin;
    @NonNull public final TextView fuwuText;
    @NonNull public final EditText mobileEdit1;
    @NonNull public final EditText mobileEdit2;
    @NonNull public final Button sendButton;
    @NonNull public final CheckBox tongyixieyi;
    @NonNull public final LinearLayout verificationCodeLayout;
    @NonNull public final TextView yinsiText;

    /**
     * Protected, so only a subclass such as ActivityLoginBindingImpl creates it.
     */
    protected ActivityLoginBinding(@Nullable Object component, @NonNull View root) {
        // Runs first, as Java requires; only then are the views looked up under root.
        super(component, root);
        abroadText = root.findViewById(R.id.abroad_text);
        backImage = root.findViewById(R.id.back_image);
        btnWeChatLogin = root.findViewById(R.id.btn_we_chat_login);
        fuwuText = root.findViewById(R.id.fuwu_text);
        mobileEdit1 = root.findViewById(R.id.mobile_edit_1);
        mobileEdit2 = root.findViewById(R.id.mobile_edit_2);
        sendButton = root.findViewById(R.id.send_button);
        tongyixieyi = root.findViewById(R.id.tongyixieyi);
        verificationCodeLayout = root.findViewById(R.id.verification_code_layout);
        yinsiText = root.findViewById(R.id.yinsi_text);
    }
}
