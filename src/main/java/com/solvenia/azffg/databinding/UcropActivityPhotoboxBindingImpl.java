/*
 * Concrete binding for ucrop_activity_photobox.xml; ActivityUcropBinding builds one around its
 * included photobox view, and this constructor just forwards to UcropActivityPhotoboxBinding.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds ucrop_activity_photobox.xml (no variables: see NoVariableBinding). */
public class UcropActivityPhotoboxBindingImpl extends UcropActivityPhotoboxBinding {
    public UcropActivityPhotoboxBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
