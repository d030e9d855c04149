/*
 * Holds the payment screen's server data. getTextData sends device and app details to the start
 * endpoint; on code "200" it publishes the StartBean to data and caches its pay section on disk.
 * getInfo publishes the member flag from the profile endpoint to vipStatus, and save sends a usage
 * event. Each request runs on the io scheduler and delivers on the main thread, so
 * LiveData.setValue is allowed there. Non-200 replies and errors are dropped, so observers simply
 * receive nothing.
 */
package com.solvenia.azffg.ui.free;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.solvenia.azffg.base.AppApplicationMVVM;
import com.solvenia.azffg.bean.MyInfobean;
import com.solvenia.azffg.bean.ResultDataBean;
import com.solvenia.azffg.bean.StartBean;
import com.solvenia.azffg.http.APIService;
import com.solvenia.azffg.http.RetrofitClient;
import com.solvenia.azffg.utils.AppUtils;
import com.solvenia.azffg.utils.EventUploadUtils;
import com.wzq.mvvmsmart.base.BaseViewModelMVVM;
import com.wzq.mvvmsmart.utils.RxUtils;
import com.wzq.mvvmsmart.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FreeTrialViewModel extends BaseViewModelMVVM {

    //文案
    public MutableLiveData<StartBean> data;
    public MutableLiveData<Boolean> vipStatus;


    public FreeTrialViewModel(@NonNull Application application) {
        super(application);
       // The fields have no initializer, so both checks pass here and the LiveData objects exist
       // before any request can post to them.
       if(data==null){
           data = new MutableLiveData<>();
       }
       if (vipStatus == null) {
           vipStatus = new MutableLiveData<>();
       }

    }

    //获取个人信息
    public void getInfo() {
        // The user id comes from the "userid" preference; nothing checks that it has been set.
        RetrofitClient.getInstance().create(APIService.class).myInfo(SPUtils.getInstance().getString("userid"), "android").subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<MyInfobean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(ResultDataBean<MyInfobean> myInfobeanResultDataBean) {
                        if (myInfobeanResultDataBean.getCode().equals("200")) {
                            // Only code "200" posts a value; other codes leave vipStatus as it
                            // was.
                            vipStatus.setValue(myInfobeanResultDataBean.getData().isMemberStatus());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 统计功能是否使用
     *
     * @param functionName
     */
    public void save(String functionName) {
        // Fire-and-forget: the event is built with an empty first field, 1, and the function name
        // twice. Every callback is empty, so a failed upload goes unnoticed.
        RetrofitClient.getInstance().create(APIService.class).save(EventUploadUtils.setSaveData("", 1, functionName, functionName)).subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<Object> objectResultDataBean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }



    public void getTextData(){
        // The same "az123"-prefixed Android ID fills two parameters, followed by IMEI, channel,
        // platform, OS version, manufacturer, model and MAC address; the last two arguments are
        // sent empty.
        RetrofitClient.getInstance().create(APIService.class).start( SPUtils.getInstance().getString("userid"),
                "com.solvenia.azffg", "az123"+ DeviceUtils.getAndroidID(),
                "az123"+ DeviceUtils.getAndroidID(), AppUtils.getIMEI(AppApplicationMVVM.mContext),
                AppApplicationMVVM.channel, "android",
                DeviceUtils.getSDKVersionName(), DeviceUtils.getManufacturer(),
                DeviceUtils.getModel(), DeviceUtils.getMacAddress(),
                "",
                "").subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<StartBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<StartBean> startBeanResultDataBean) {
                        if (startBeanResultDataBean.getCode().equals("200")) {
                            // Setting data triggers the activity's observer with this bean. The
                            // pay section is also written to the disk cache under "viptsip", so it
                            // outlives this view model.
                            data.setValue(startBeanResultDataBean.getData());
                            CacheDiskStaticUtils.put("viptsip",startBeanResultDataBean.getData().getDataDictionary().getPay());


                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
