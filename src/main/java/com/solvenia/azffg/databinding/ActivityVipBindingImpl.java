package com.solvenia.azffg.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Hand-written equivalent of the generated ActivityVipBindingImpl (the layout binds no variables). */
public class ActivityVipBindingImpl extends ActivityVipBinding {
    public ActivityVipBindingImpl(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
