/*
 * Runs the launch flow: a one-time consent dialog, runtime permissions, a start request whose
 * reply is cached for other screens, and then a full-screen splash ad before leaving for
 * MainActivity or GuideActivity. State is shared through the preference store. "isShowAgreement"
 * gates the consent dialog, "oaid" carries the asynchronously fetched device id into the start
 * request, and "FirstStartup" picks the next screen. Control moves only through callbacks: the
 * popup buttons, EasyPermissions results, the Retrofit observers and the ad SDK listeners. The
 * failure, skip and finish paths end in goToMainActivity, while analytics uploads run beside them
 * and only log their replies.
 */
package com.solvenia.azffg.ui.guide;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.IDeviceId;
import com.github.gzuliyujiang.oaid.IOAIDGetter;
import com.lxj.xpopup.XPopup;
import com.solvenia.azffg.R;
import com.solvenia.azffg.base.AppApplicationMVVM;
import com.solvenia.azffg.bean.ResultDataBean;
import com.solvenia.azffg.bean.StartBean;
import com.solvenia.azffg.http.APIService;
import com.solvenia.azffg.http.RetrofitClient;
import com.solvenia.azffg.ui.MainActivity;
import com.solvenia.azffg.ui.web.WebViewActivity;
import com.solvenia.azffg.utils.AppUtils;
import com.solvenia.azffg.utils.ConfirmPopupView;
import com.solvenia.azffg.utils.EventUploadUtils;
import com.solvenia.azffg.utils.TTAdManagerHolder;
import com.wzq.mvvmsmart.utils.RxUtils;
import com.wzq.mvvmsmart.utils.SPUtils;
import com.wzq.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Launch screen. On first run it shows the agreement dialog, then asks for permissions, then calls
 * the start endpoint. On later runs it calls the start endpoint straight away, without asking for
 * permissions. Only a "200" start reply loads the splash ad, and then every move to the next
 * screen comes from the ad callbacks; any other reply or a failed request moves on at once.
 */
public class WelcomeActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Holds the ad's own view; it is made visible only after an ad has loaded.
     */
    private FrameLayout mSplashContainer;
    private boolean mForceGoMain;
    /**
     * Replaced by a fresh instance on each loadSplashAd call, bound to this activity.
     */
    private TTAdNative mTTAdNative;
    private View mViewBottom;
    /**
     * Copy of the "isShowAgreement" preference, refreshed each time showAgreementDialog runs.
     */
    boolean isShowAgreement;

    /**
     * Requested as one batch under request code 1 by initPermission; the result handlers work on
     * lists of names, so this order does not matter to them.
     */
    String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.INTERNET,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts before the layout and before the agreement check; the id arrives later through a
        // callback and is stored under "oaid", which initData reads.
        getOaid();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Translucent status bar so the layout can draw beneath it; guarded because the flag
            // is only available from KitKat (API 19) on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        setContentView(R.layout.activity_welcome);

        mSplashContainer = findViewById(R.id.splash_container);
        mViewBottom = findViewById(R.id.view_bottom);
        // mIvLogoAd is declared further down, next to getOaid.
        mIvLogoAd = findViewById(R.id.iv_ad_logo);

        //已同意协议则直接获取初始数据，否则先弹出协议对话框
        if (SPUtils.getInstance().getBoolean("isShowAgreement")) {
            initData();//获取初始数据
        } else {
            showAgreementDialog();
        }

    }

    private void initPermission() {
        // The rationale text goes to EasyPermissions; results return through
        // onRequestPermissionsResult, which hands them back to EasyPermissions.
        EasyPermissions.requestPermissions(this, "为了正常使用，需要获取状态权限", 1,REQUESTED_PERMISSIONS);
    }

    private ImageView mIvLogoAd;
    /**
     * Stays empty when the device lacks OAID support or the fetch fails; initData sends the
     * preference copy, not this field.
     */
    public String OAID="";//设备的oaid
    public  void getOaid() {
        IDeviceId deviceId = DeviceID.with(this);
        // On unsupported devices it returns at once, so neither the field nor the "oaid"
        // preference is written on this run.
        if (!deviceId.supportOAID()) {
            Log.e("zsy", "不支持OAID，须自行生成GUID");
            return;
        }

        deviceId.doGet(new IOAIDGetter() {
            @Override
            public void onOAIDGetComplete(@NonNull String oaid) {
                Log.e("zsy", "oaid=" + oaid);
                // 获取成功，得到OAID
                OAID = oaid;
                // Persisted because the callback can arrive after initData has already sent its
                // request; a later launch then sends the stored value.
                SPUtils.getInstance().put("oaid",oaid);
            }

            @Override
            public void onOAIDGetError(@NonNull Exception e) {
                // 获取失败，查看异常信息
                Log.e("zsy", "onOAIDGetError" + "====>" + e);
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to this screen, for example after the settings dialog or
        // the agreement web page, so the IMEI refresh and the launch event repeat each time.
        SPUtils.getInstance().put("imei", AppUtils.getIMEI(AppApplicationMVVM.mContext));

        //发布启动事件，广告位标识为空
        RetrofitClient.getInstance().create(APIService.class).save(EventUploadUtils.setSaveData("", 0, "启动APP", "启动页"))
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultDataBean<Object> bean) {
                        Log.e("zsy", bean.toString());
                    }

                    // Upload failures are dropped here and never affect navigation.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initData() {
        Log.e("zsy", OAID);
        Log.e("zsy", "az123" + DeviceUtils.getAndroidID());
        // userid comes from preferences, and nothing in this activity writes it.
        String userid = SPUtils.getInstance().getString("userid");

        // Arguments are positional and must follow APIService.start's parameter order. The
        // prefixed Android ID fills two slots, and the oaid sent is the stored preference, not the
        // OAID field.
        RetrofitClient.getInstance().create(APIService.class).start(
                userid,
                "com.solvenia.azffg",
                "az123" + DeviceUtils.getAndroidID(),
                "az123" + DeviceUtils.getAndroidID(),
                AppUtils.getIMEI(AppApplicationMVVM.mContext),
                AppApplicationMVVM.channel,
                "android",
                DeviceUtils.getSDKVersionName(),
                DeviceUtils.getManufacturer(),
                DeviceUtils.getModel(),
                DeviceUtils.getMacAddress(),
                "",
                SPUtils.getInstance().getString("oaid"))
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<StartBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultDataBean<StartBean> bean) {
                        // The code is compared as a string. On any other code a toast appears;
                        // then, as on a network error, no ad is loaded and the app moves on.
                        if (bean.getCode().equals("200")) {
                            // The ad load starts before the reply is cached; the writes below
                            // still finish within this same main-thread callback.
                            loadSplashAd();
                            Log.e("zsy", "  "+bean.getData().isAdvert());
                            // "isad" is written through the utilcode SPUtils, unlike the other
                            // keys here, so any reader must use that class to see it.
                            com.blankj.utilcode.util.SPUtils.getInstance().put("isad",bean.getData().isAdvert());
                            Log.e("zsy", "qidong="+bean.getData().getDataDictionary());
                            SPUtils.getInstance().put("maxSiTimes", bean.getData().getMaxSiTimes());
                            SPUtils.getInstance().put("fuwu", bean.getData().getDataDictionary().getUserAgree());
                            SPUtils.getInstance().put("yinsi", bean.getData().getDataDictionary().getPrivateAgree());
                            SPUtils.getInstance().put("vipagreement", bean.getData().getDataDictionary().getPaymentAgree());
                            SPUtils.getInstance().put("payurl", bean.getData().getDataDictionary().getUnlockurl());
                            // Appending "" stores the id as text, for example 12 becomes "12".
                            SPUtils.getInstance().put("payId", bean.getData().getPaymendId()+"");
                            SPUtils.getInstance().put("popPage", bean.getData().isPopPage());
                            // This text goes to the disk cache under "viptsip" rather than to
                            // preferences.
                            CacheDiskStaticUtils.put("viptsip",bean.getData().getDataDictionary().getPay());

                            SPUtils.getInstance().put("Recordingduration",bean.getData().getDataDictionary().getDiscern_autotime());
                            SPUtils.getInstance().put("rurl",bean.getData().getDataDictionary().getRurl());

                            // Dictionary entries are copied under short keys that other screens
                            // read by these exact names.
                            SPUtils.getInstance().put("ssfy",bean.getData().getDataDictionary().getSsfy());
                            SPUtils.getInstance().put("tscy",bean.getData().getDataDictionary().getTscy());
                            SPUtils.getInstance().put("srfy",bean.getData().getDataDictionary().getSrfy());
                            SPUtils.getInstance().put("pzfy",bean.getData().getDataDictionary().getPzfy());
                            SPUtils.getInstance().put("lyzwz",bean.getData().getDataDictionary().getLyzwz());
                            SPUtils.getInstance().put("horn",bean.getData().getDataDictionary().getSpeech());

                        } else {
                            Toast.makeText(WelcomeActivity.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                            goToMainActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request loads no ad and leaves straight away.
                        goToMainActivity();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Called by EasyPermissions with the granted subset of the request.
        initData();//获取初始数据
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // After a permanent denial the settings dialog is shown, and initData follows in
        // onActivityResult once the user is back from it.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The settings dialog reports back through onActivityResult with
            // AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE.
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("为了正常使用，需要获取状态权限")
                    .build()
                    .show();
        } else {
            // A denial without "don't ask again" still loads the start data, so the app goes on
            // with fewer permissions.
            initData();//获取初始数据
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings dialog's request code triggers this, and initData runs whatever the
        // user changed there.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            initData();//获取初始数据
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("zsy", "444444444444444444444444" );
        // EasyPermissions sorts the results and calls onPermissionsGranted or onPermissionsDenied
        // on this activity, which implements PermissionCallbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 弹出《服务协议和隐私政策》对话框
     */
    private void showAgreementDialog() {
        // Re-read so that a call made after the user has agreed returns without showing anything.
        isShowAgreement = SPUtils.getInstance().getBoolean("isShowAgreement");
        if (isShowAgreement) {
            return;
        }
        SpannableStringBuilder contentStr = new SpannableStringBuilder();

        // The link spans below are located by searching this text, so both bracketed titles must
        // keep their exact characters.
        String agreementText = "请你务必审慎阅读、充分理解“服务及隐私政策”各条款，包括但不限于:" +
                "为了向你提供位置等服务,我们需要收集你的设备信息、操作日志等个人信息。" +
                "你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n " +
                "你可阅读《隐私协议》及《用户协议》了解详细信息。如你同意，请点击“同意\"开始接受我们的服务。";
        contentStr.append(agreementText);

        //弹框
        ConfirmPopupView confirmPopupView = new ConfirmPopupView(this);

        // Each span opens WebViewActivity with a fixed page address passed in the "url" extra.
        ClickableSpan privateProtocol = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                startActivity(new Intent(WelcomeActivity.this, WebViewActivity.class).putExtra("url", "http://cdn.appvendor.example/translate/azfyg/privateAgree.html"));
            }
        };
        ClickableSpan userProtocol = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                startActivity(new Intent(WelcomeActivity.this, WebViewActivity.class).putExtra("url", "http://cdn.appvendor.example/translate/azfyg/userAgree.html"));
            }
        };

        // The first "《" in agreementText belongs to 《隐私协议》. If the text is reordered, this span
        // moves to the other link.
        contentStr.setSpan(privateProtocol, agreementText.indexOf("《"), agreementText.indexOf("《") + "《隐私协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both bracketed titles must stay in agreementText. Otherwise indexOf returns -1 and
        // setSpan throws.
        contentStr.setSpan(userProtocol, agreementText.indexOf("《用户协议》"), agreementText.indexOf("《用户协议》") + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The spanned builder is passed as the body so that both titles become tappable links.
        confirmPopupView.setTitleContent("服务协议和隐私政策", contentStr, null);
        confirmPopupView.setCancelText("暂不使用");
        confirmPopupView.setConfirmText("同意");
        // Confirm starts the permission request and saves the flag, so later launches skip both
        // the dialog and the request. Cancel finishes the activity with the flag unset, so the
        // dialog comes back on the next launch.
        confirmPopupView.setListener(() -> {
            initPermission();
            ToastUtils.showShort("同意");
            SPUtils.getInstance().put("isShowAgreement", true);
        }, () -> finish());
        // Back presses and outside taps are both disabled, so the two buttons are the only way out
        // of the dialog.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(confirmPopupView)
                .show();

    }


    /**
     * 开屏广告代码位ID
     */
    private String mCodeId = "887473739";
    /**
     * Left false, so loadSplashAd builds the image-size slot.
     */
    private boolean mIsExpress = false; //是否请求模版广告

    /**
     * In milliseconds, passed as the last argument to loadSplashAd; if no ad arrives within 6000
     * ms, onTimeout reports the timeout and moves on.
     */
    private static final int AD_TIME_OUT = 6000;

    private void loadSplashAd() {
        // A new native ad object is created on every call, tied to this activity.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        AdSlot adSlot = null;
        if (mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp，请传入实际需要的大小，
            //比如：广告下方拼接logo、适配刘海屏等，需要考虑实际广告大小
            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                    .build();
        } else {
            // Asks for an image the size of the whole screen in pixels, as ScreenUtils reports it.
            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                    .build();
        }

        this.mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("zsy", String.valueOf(message));
                // The numeric code is turned into text by concatenation, for example -8 becomes
                // "-8". The upload is not awaited, and goToMainActivity follows at once.
                RetrofitClient.getInstance().create(APIService.class).save(EventUploadUtils.setSaveAdData2(mCodeId, ""+code, "穿山甲错误码", message))
                        .subscribeOn(Schedulers.io())
                        .compose(RxUtils.exceptionTransformer())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResultDataBean<Object>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(ResultDataBean<Object> bean) {
                                Log.e("zsy", bean.toString());
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

                goToMainActivity();

            }

            @Override
            public void onTimeout() {

                // Timeouts are reported with fixed text in place of a numeric code, then the
                // activity moves on without waiting.
                RetrofitClient.getInstance().create(APIService.class).save(EventUploadUtils.setSaveAdData2(mCodeId, "穿山甲超时", "穿山甲错误码", "加载超时"))
                        .subscribeOn(Schedulers.io())
                        .compose(RxUtils.exceptionTransformer())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ResultDataBean<Object>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(ResultDataBean<Object> bean) {
                                Log.e("zsy", bean.toString());
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

                goToMainActivity();

            }

            /**
             * 上面两个为加载失败的回调，下面是加载成功的回调
             */

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {

                //广告的各种统计数据  ad.getMediaExtraInfo()
                if (ad == null) {
                    return;
                }
                // The container is shown before the view check, so it may appear empty for a
                // moment before leaving on the fallback path.
                mSplashContainer.setVisibility(View.VISIBLE);

                View view = ad.getSplashView();//获取开屏广告view

                // The ad view is attached only if it exists, the container was found and the
                // activity is not finishing; otherwise the activity leaves at once.
                if (view != null && mSplashContainer != null && !WelcomeActivity.this.isFinishing()) {
                    // Clears any earlier child so that only this ad's view remains in the
                    // container.
                    mSplashContainer.removeAllViews();
                    //把开屏广告加到容器中
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }

                //设置广告交互的监听
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("zsy", "onAdClicked");
                        // Reads request_id and tag_id on each click and relies on both keys being
                        // present in the extra info map, since toString is called on each value.
                        String requestId = ad.getMediaExtraInfo().get("request_id").toString();
                        String tagId = ad.getMediaExtraInfo().get("tag_id").toString();
                        RetrofitClient.getInstance().create(APIService.class).save(EventUploadUtils.setSaveAdData(mCodeId, requestId, tagId, "点击广告"))
                                .subscribeOn(Schedulers.io())
                                .compose(RxUtils.exceptionTransformer())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<ResultDataBean<Object>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(ResultDataBean<Object> bean) {
                                        Log.e("zsy", bean.toString());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("zsy", "onAdShow");
                        // Uses the same two extra-info keys as the click report, here tagged as a
                        // show event.
                        String requestId = ad.getMediaExtraInfo().get("request_id").toString();
                        String tagId = ad.getMediaExtraInfo().get("tag_id").toString();
                        RetrofitClient.getInstance().create(APIService.class).save(EventUploadUtils.setSaveAdData(mCodeId, requestId, tagId, "展示广告"))
                                .subscribeOn(Schedulers.io())
                                .compose(RxUtils.exceptionTransformer())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<ResultDataBean<Object>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(ResultDataBean<Object> bean) {
                                        Log.e("zsy", bean.toString());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @Override
                                    public void onComplete() {
                                    }
                                });
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("zsy", "onAdSkip");
                        // After a successful load, skip and time-over are the only callbacks that
                        // leave this screen.
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("zsy", "onAdTimeOver");
                        goToMainActivity();
                    }
                });

                //下载类广告，设置下载的监听
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Set true on the first progress event and stays true for the rest of the
                        // download.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });

                }


            }
        }, AD_TIME_OUT);
    }

    /**
     * 跳转到主页面，首次启动则进入引导页
     */
    private void goToMainActivity() {
        // Read through the utilcode SPUtils. True opens MainActivity; false or an absent key,
        // which getBoolean treats as false, opens GuideActivity.
        boolean guideShown= com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("FirstStartup");
        if (guideShown){
            // finish only schedules this activity to close, so the startActivity call right after
            // it still launches from this context.
            finish();
            startActivity(new Intent(this, MainActivity.class));
        }else {
            finish();
            startActivity(new Intent(this, GuideActivity.class));
        }

    }

}
