/*
 * Gives the show-text dialog its two text views, the content and the translated content, looked up
 * by id under the root once NoVariableBinding has tagged the root and queued an empty rebind.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.solvenia.azffg.R;

/** Hand-written equivalent of the generated binding for res/layout/dialog_show_text.xml. */
public abstract class DialogShowTextBinding extends NoVariableBinding {
    @NonNull public final TextView tvContent;
    @NonNull public final TextView tvTranContent;

    protected DialogShowTextBinding(@Nullable Object component, @NonNull View root) {
        super(component, root);
        tvContent = root.findViewById(R.id.tv_content);
        tvTranContent = root.findViewById(R.id.tv_tran_content);
    }
}
