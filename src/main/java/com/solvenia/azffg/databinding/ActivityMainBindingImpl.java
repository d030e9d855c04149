/*
 * Concrete binding for activity_main.xml: its constructor forwards the optional component and the
 * inflated root to ActivityMainBinding and adds nothing else.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds activity_main.xml (no variables: see NoVariableBinding). */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
