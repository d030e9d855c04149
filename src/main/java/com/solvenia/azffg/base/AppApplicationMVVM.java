/*
 * Runs process-wide setup when the app starts. It stores the application context and channel in
 * static fields, initializes the recorder, UMeng analytics and the ad manager, and writes a
 * preference value. It then registers callbacks that report every activity's creation and
 * destruction to AppManager. The static fields are filled only once onCreate has run, so code that
 * reads mContext or channel before then sees null.
 */
package com.solvenia.azffg.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.hume.readapk.HumeSDK;
import com.solvenia.azffg.utils.AppManager;
import com.solvenia.azffg.utils.AppUtils;
import com.solvenia.azffg.utils.TTAdManagerHolder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.wzq.mvvmsmart.base.BaseApplicationMVVM;

import tech.oom.idealrecorder.IdealRecorder;

public class AppApplicationMVVM extends BaseApplicationMVVM {
    public static Context mContext;
    public static String channel;
    public static String ver = "1.0.8";
    public static int CUTTINGMETHOD;

    @Override
    public void onCreate() {
        super.onCreate();

        mContext = getApplicationContext();
        channel = AppUtils.getChannel(this);

        HumeSDK.getVersion();
        IdealRecorder.getInstance().init(this);

        initUM();

        //  初始化TTSdkAdsense
        TTAdManagerHolder.init(this);
        // Writes 1 under this key on every launch, replacing whatever was stored there before.
        SPUtils.getInstance().put("diyici", 1);

        // The activity stack that the main screen's back leaves through
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            // Each created activity is added to AppManager and each destroyed one is handed back
            // to it; the other lifecycle events are ignored.
            @Override public void onActivityCreated(Activity activity, Bundle bundle) { AppManager.INSTANCE.addActivity(activity); }
            @Override public void onActivityDestroyed(Activity activity) { AppManager.INSTANCE.finishActivity(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }
        });
    }

    // 初始化umlog
    private void  initUM(){
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "fanyi",
                 UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET"
        );

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
