/*
 * Shows a two-button confirm or cancel dialog over an Activity and, when the dialog closes,
 * finishes that Activity and reports the choice to an OperationCallback. The Builder collects the
 * texts, the outside-touch flag and the callback, then constructs the dialog, whose constructor
 * inflates the layout and wires both buttons at once. Each button click goes through the
 * overridden dismiss, which finishes the activity and then calls exactly one callback method. The
 * back key is consumed.
 */
package com.ss.android.downloadlib.addownload.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.adhost.R;

public class SelectOperationDialog extends Dialog {
    private String message;
    private String confirmText;
    private String cancelText;
    /**
     * Set only by the confirm button. Cancel and an outside touch leave it false, so dismiss
     * reports onCancel for them.
     */
    private boolean confirmed;
    private OperationCallback callback;
    private Activity activity;
    private TextView confirmTv;
    private TextView cancelTv;
    private TextView messageTv;


    public SelectOperationDialog(Activity activity, String message, String confirmText, String cancelText, boolean canceledOnTouchOutside, final OperationCallback callback) {
        super(activity, R.style.ttdownloader_translucent_dialog);
        this.activity = activity;
        this.callback = callback;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // The views are built inside the constructor, so the texts must be passed in here; nothing
        // changes them afterwards.
        initViews();
    }


    private void initViews() {
        // The view is inflated with the application context and no parent view.
        setContentView(LayoutInflater.from(activity.getApplicationContext()).inflate(getLayoutResId(), null));
        confirmTv = findViewById(getConfirmViewId());
        cancelTv = findViewById(getCancelViewId());
        messageTv = findViewById(R.id.message_tv);
        // A null or empty text leaves the layout's own text in place.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmTv.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelTv.setText(cancelText);
        }
        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick();
            }
        });
    }

    /**
     * These three ids are public and overridable, but initViews calls them from the constructor,
     * so an override runs before any subclass fields are initialised.
     */
    public int getLayoutResId() {
        return R.layout.ttdownloader_dialog_select_operation;
    }

    public int getConfirmViewId() {
        return R.id.confirm_tv;
    }

    public int getCancelViewId() {
        return R.id.cancel_tv;
    }

    private void onConfirmClick() {
        // The flag is set before dismiss because dismiss reads it to pick the callback.
        confirmed = true;
        dismiss();
    }

    private void onCancelClick() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // The dialog closes first, then the host activity is finished, and only after that is the
        // callback invoked.
        super.dismiss();
        // Closes the host activity as well, then reports which button was pressed.
        if (!activity.isFinishing()) {
            activity.finish();
        }
        if (confirmed) {
            callback.onConfirm();
        } else {
            callback.onCancel();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true for the back key, on both press and release, keeps the default back
        // handling from running.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Unset fields keep their defaults: null texts, outside touch off and a null listener.
     */
    public static class Builder {
        private Activity activity;
        private String confirmText, cancelText, message;
        private boolean canceledOnTouchOutside;
        private OperationCallback listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setListener(OperationCallback listener) {
            this.listener = listener;
            return this;
        }

        public SelectOperationDialog build() {
            return new SelectOperationDialog(activity, message, confirmText, cancelText, canceledOnTouchOutside, listener);
        }
    }
}
