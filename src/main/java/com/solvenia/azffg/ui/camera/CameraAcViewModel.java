/*
 * Empty view model for the camera screen; its constructor only passes the application to the base
 * class.
 */
package com.solvenia.azffg.ui.camera;

import android.app.Application;

import com.wzq.mvvmsmart.base.BaseViewModelMVVM;

public class CameraAcViewModel extends BaseViewModelMVVM {
    public CameraAcViewModel(Application application) {
        super(application);
    }
}
