/*
 * Concrete binding for popup_interpret.xml; it forwards construction to PopupInterpretBinding,
 * which resolves the stop button, tips text and wave line view.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds popup_interpret.xml (no variables: see NoVariableBinding). */
public class PopupInterpretBindingImpl extends PopupInterpretBinding {
    public PopupInterpretBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
