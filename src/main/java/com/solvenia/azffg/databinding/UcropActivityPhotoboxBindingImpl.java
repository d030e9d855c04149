package com.solvenia.azffg.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Hand-written equivalent of the generated UcropActivityPhotoboxBindingImpl (the layout binds no variables). */
public class UcropActivityPhotoboxBindingImpl extends UcropActivityPhotoboxBinding {
    public UcropActivityPhotoboxBindingImpl(@Nullable DataBindingComponent component, View root) {
        super(component, root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
