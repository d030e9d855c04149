/*
 * Binding for the crop screen that, unlike the no-variable bindings, carries one variable, the
 * photo view model, and nests the binding of the included photobox layout. The constructor finds
 * the confirm button and wraps the view found by the photobox id in a new
 * UcropActivityPhotoboxBindingImpl that shares the same component.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvenia.azffg.R;
import com.solvenia.azffg.ui.camera.PhotoViewModel;

/** Hand-written equivalent of the generated binding for res/layout/activity_ucrop.xml. */
public abstract class ActivityUcropBinding extends ViewDataBinding {
    @NonNull public final TextView confirmButton;
    @NonNull public final UcropActivityPhotoboxBinding photobox;
    @Nullable protected PhotoViewModel mPhotoViewModel;

    protected ActivityUcropBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(component, root, 0);
        confirmButton = root.findViewById(R.id.confirm_button);
        photobox = new UcropActivityPhotoboxBindingImpl(component, root.findViewById(R.id.photobox));
    }

    public abstract void setPhotoViewModel(@Nullable PhotoViewModel photoViewModel);

    @Nullable
    public PhotoViewModel getPhotoViewModel() {
        return mPhotoViewModel;
    }
}
