/*
 * Concrete binding for activity_personal_center.xml; its constructor passes the component and root
 * up, and the parent finds all thirteen views and sets up the root tag.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds activity_personal_center.xml (no variables: see NoVariableBinding). */
public class ActivityPersonalCenterBindingImpl extends ActivityPersonalCenterBinding {
    public ActivityPersonalCenterBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
