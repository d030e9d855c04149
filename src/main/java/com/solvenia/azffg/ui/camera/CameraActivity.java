/*
 * Hosts one camera fragment in the activity layout and provides a static helper that picks a
 * folder for saved files. initData fills the fragment list and then shows index 0. The list must
 * be filled first, because the add branch reads from it. getOutputDirectory prefers an app-named
 * folder under the first external media directory and falls back to internal app storage.
 */
package com.solvenia.azffg.ui.camera;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.solvenia.azffg.R;
import com.solvenia.azffg.databinding.ActivityCameraBinding;
import com.solvenia.azffg.ui.fragment.CameraFragment;
import com.wzq.mvvmsmart.base.BaseActivityMVVM;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 二级页面
 */

public class CameraActivity extends BaseActivityMVVM<ActivityCameraBinding, CameraAcViewModel> {
    /**
     * Holds the fragments in display order; commitAllowingStateLoss uses an index into this list
     * as the fragment tag.
     */
    private List<Fragment> mFragments;
    public static String KEY_EVENT_ACTION = "key_event_action";
    public static String KEY_EVENT_EXTRA = "key_event_extra";

    @Override
    public void initData() {
        super.initData();
        mFragments = new ArrayList<>();
        mFragments.add(new CameraFragment());
        //初始化Fragment
        commitAllowingStateLoss(0);
    }

    private void commitAllowingStateLoss(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The tag is the index as text. After the activity is recreated, the existing fragment
        // tagged "0" is shown again instead of a second copy being added.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(index + "");
        if (null != fragment) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fragment_layout, mFragments.get(index), index + "");
        }
        // Allowing state loss lets this commit run even after the activity state has been saved.
        // If the activity is then restored, the commit may be lost.
        ft.commitAllowingStateLoss();
    }

    /** Use external media if it is available, our app's file directory otherwise */
    public static File getOutputDirectory(Context context) {
        Context appContext = context.getApplicationContext();
        File[] mediaDirs = context.getExternalMediaDirs();
        File mediaDir = null;
        if (mediaDirs != null && mediaDirs.length > 0) {
            mediaDir = new File(mediaDirs[0], appContext.getResources().getString(R.string.app_name));
            mediaDir.mkdirs();
        }
        // mkdirs can fail or the media list can be empty. In either case exists() is false or
        // mediaDir is null, so the internal files directory is returned.
        if (mediaDir != null && mediaDir.exists())
            return mediaDir;
        else
            return appContext.getFilesDir();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_camera;
    }

    @Override
    public int initVariableId() {
        return 0;
    }
}
