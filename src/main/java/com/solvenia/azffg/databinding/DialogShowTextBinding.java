package com.solvenia.azffg.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Hand-written equivalent of the generated binding for res/layout/dialog_show_text.xml. */
public abstract class DialogShowTextBinding extends NoVariableBinding {
    @NonNull public final TextView tvContent;
    @NonNull public final TextView tvTranContent;

    protected DialogShowTextBinding(@Nullable Object component, @NonNull View root, TextView tvContent, TextView tvTranContent) {
        super(component, root);
        this.tvContent = tvContent;
        this.tvTranContent = tvTranContent;
    }
}
