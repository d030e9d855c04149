/*
 * Concrete binding for the camera layout. Its constructor forwards the component and the root view
 * up the chain and adds no views or state.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds activity_camera.xml (no variables: see NoVariableBinding). */
public class ActivityCameraBindingImpl extends ActivityCameraBinding {
    public ActivityCameraBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
