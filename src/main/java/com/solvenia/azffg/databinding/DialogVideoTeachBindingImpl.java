/*
 * Concrete binding for dialog_video_teach.xml; its constructor only forwards the component and
 * root, so the close button and surface lookups happen in DialogVideoTeachBinding.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds dialog_video_teach.xml (no variables: see NoVariableBinding). */
public class DialogVideoTeachBindingImpl extends DialogVideoTeachBinding {
    public DialogVideoTeachBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
