/*
 * Concrete crop screen binding that records whether a rebind is due in a set of dirty bits and
 * keeps the included photobox binding in step. Setting the view model ORs in bit 0x1 and requests
 * a rebind, while invalidateAll replaces the flags with 0x2 and also invalidates photobox. A
 * rebind clears the flags and then rebinds photobox, so pending work is reported while either this
 * binding or photobox is dirty.
 */
package com.solvenia.azffg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.solvenia.azffg.BR;
import com.solvenia.azffg.ui.camera.PhotoViewModel;

/** Hand-written equivalent of the generated ActivityUcropBindingImpl (photoViewModel, included photobox). */
public class ActivityUcropBindingImpl extends ActivityUcropBinding {
    private long mDirtyFlags = -1;

    public ActivityUcropBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
        // Photobox is marked as contained in this binding before the root is tagged and the first
        // rebind is queued.
        setContainedBinding(photobox);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPhotoViewModel(@Nullable PhotoViewModel photoViewModel) {
        mPhotoViewModel = photoViewModel;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BR.photoViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle as this one.
        photobox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        executeBindingsOn(photobox);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0x2L; }
        photobox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return photobox.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.photoViewModel) {
            setPhotoViewModel((PhotoViewModel) variable);
            return true;
        }
        return false;
    }
}
