/*
 * Concrete binding for activity_vip.xml; constructing it runs the parent's four view lookups and
 * NoVariableBinding's root setup.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds activity_vip.xml (no variables: see NoVariableBinding). */
public class ActivityVipBindingImpl extends ActivityVipBinding {
    public ActivityVipBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
