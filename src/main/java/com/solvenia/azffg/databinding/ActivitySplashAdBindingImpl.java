/*
 * Concrete binding for activity_splash_ad.xml; construction forwards to ActivitySplashAdBinding,
 * whose base NoVariableBinding tags the root and queues an initial rebind.
 */
package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds activity_splash_ad.xml (no variables: see NoVariableBinding). */
public class ActivitySplashAdBindingImpl extends ActivitySplashAdBinding {
    public ActivitySplashAdBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        super(component, root);
    }
}
