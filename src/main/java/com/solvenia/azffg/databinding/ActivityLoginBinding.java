package com.solvenia.azffg.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

    protected ActivityLoginBinding(@Nullable Object component, @NonNull View root, TextView abroadText, TextView backImage, Button btnWeChatLogin, TextView fuwuText, EditText mobileEdit1, EditText mobileEdit2, Button sendButton, CheckBox tongyixieyi, LinearLayout verificationCodeLayout, TextView yinsiText) {
        super(component, root);
        this.abroadText = abroadText;
        this.backImage = backImage;
        this.btnWeChatLogin = btnWeChatLogin;
        this.fuwuText = fuwuText;
        this.mobileEdit1 = mobileEdit1;
        this.mobileEdit2 = mobileEdit2;
        this.sendButton = sendButton;
        this.tongyixieyi = tongyixieyi;
        this.verificationCodeLayout = verificationCodeLayout;
        this.yinsiText = yinsiText;
    }
}
