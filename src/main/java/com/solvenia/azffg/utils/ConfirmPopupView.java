/*
 * A two-button confirmation popup built on XPopup's BasePopupView. The setters store text and
 * listeners and return this for chaining. onCreate copies them into the views when the popup's
 * layout is created, so the setters must be called before the popup is shown.
 */
package com.solvenia.azffg.utils;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.solvenia.azffg.R;

/**
 * Title, content (its ClickableSpans work) and two buttons. Each button runs its listener and then
 * closes the popup.
 */
public class ConfirmPopupView extends BasePopupView {
    private String title;
    /**
     * Kept as a CharSequence rather than a String so that styled or linked spans reach the content
     * view.
     */
    private CharSequence content;
    private String cancelText;
    private String confirmText;
    /**
     * Either listener may be null, in which case its button only closes the popup.
     */
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    public ConfirmPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_confirm;
    }

    @Override
    protected void onCreate() {
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvTitle.setText(title);
        tvContent.setText(content);
        // Without this movement method, taps on link spans in the content are not delivered to
        // them.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvCancel.setText(cancelText);
        tvConfirm.setText(confirmText);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                // dismiss runs after the listener, so the listener still sees the popup open.
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    /**
     * hint is taken for the callers' sake; this popup has no input field to show it in.
     */
    public ConfirmPopupView setTitleContent(String title, CharSequence content, String hint) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    /**
     * Sets both listeners at once; pass null for a side that needs no action.
     */
    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }
}
