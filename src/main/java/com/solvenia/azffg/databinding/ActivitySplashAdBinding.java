package com.solvenia.azffg.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Hand-written equivalent of the generated binding for res/layout/activity_splash_ad.xml. */
public abstract class ActivitySplashAdBinding extends NoVariableBinding {
    protected ActivitySplashAdBinding(@Nullable Object component, @NonNull View root) {
        super(component, root);
    }
}
