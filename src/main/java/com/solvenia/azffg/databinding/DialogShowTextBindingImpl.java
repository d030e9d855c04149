/*
 * Concrete binding for dialog_show_text.xml; the constructor forwards to DialogShowTextBinding,
 * which finds the two text views and sets up the root.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds dialog_show_text.xml (no variables: see NoVariableBinding). */
public class DialogShowTextBindingImpl extends DialogShowTextBinding {
    public DialogShowTextBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
