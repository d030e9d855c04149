/*
 * Holds the LiveData for the personal center screen and makes three server calls: fetching account
 * info, cancelling the account and uploading an event. Each request runs on the RxJava IO
 * scheduler, goes through the RxUtils exception transformer and is delivered on the main thread,
 * so setValue in onNext runs on the thread LiveData requires. Only replies with code "200" update
 * LiveData. Errors are ignored without retry or feedback, so observers keep their previous values.
 * Each call reads "userid" from preferences at the moment it is made.
 */
package com.solvenia.azffg.ui.settings;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.solvenia.azffg.bean.MyInfobean;
import com.solvenia.azffg.bean.ResultDataBean;
import com.solvenia.azffg.http.APIService;
import com.solvenia.azffg.http.RetrofitClient;
import com.solvenia.azffg.utils.EventUploadUtils;
import com.wzq.mvvmsmart.base.BaseViewModelMVVM;
import com.wzq.mvvmsmart.utils.RxUtils;
import com.wzq.mvvmsmart.utils.SPUtils;
import com.wzq.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PersonalCotenterViewModel extends BaseViewModelMVVM {

    /**
     * Holds the dynamic entries of the latest successful info reply.
     */
    public MutableLiveData<List<MyInfobean.DynamicListBean> > list;

    public MutableLiveData<MyInfobean> data;

    /**
     * Stays null until the first successful info reply, and the activity treats that the same as
     * non-member.
     */
    public MutableLiveData<Boolean> vipStatus;

    /**
     * Emits only when a cancellation succeeds, which tells the activity to reset its local login
     * state.
     */
    public MutableLiveData<ResultDataBean<Object>> cleandata;


    public PersonalCotenterViewModel(Application application) {
        super(application);

        // The fields have no initializers, so they are null at this point and each check always
        // creates its LiveData.
        if (list == null) {
            list = new MutableLiveData<>();

        }

        if (data == null) {
            data = new MutableLiveData<>();
        }

        if (vipStatus == null) {
            vipStatus = new MutableLiveData<>();
        }

        if (cleandata == null) {
            cleandata = new MutableLiveData<>();
        }
    }

    public void getInfo() {
        RetrofitClient.getInstance().create(APIService.class)
                .myInfo(SPUtils.getInstance().getString("userid"),"android")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxUtils.<ResultDataBean<MyInfobean>>exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<MyInfobean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<MyInfobean> videoResultDataBean) {
                        // The code is compared as the string "200". Any other code leaves every
                        // LiveData and the "vipstatus" preference unchanged.
                        if (videoResultDataBean.getCode().equals("200")) {

                            vipStatus.setValue(videoResultDataBean.getData().isMemberStatus());

                            // The member flag is also saved to preferences under "vipstatus", so
                            // it lasts beyond this view model.
                            SPUtils.getInstance().put("vipstatus", videoResultDataBean.getData().isMemberStatus());

                            // data is set before list, so an active activity updates its VIP text
                            // before the list observer rebuilds the adapter.
                            data.setValue(videoResultDataBean.getData());
                            list.setValue(videoResultDataBean.getData().getDynamicList());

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

    //注销
    public void clean() {
        RetrofitClient.getInstance().create(APIService.class).cancel(SPUtils.getInstance().getString("userid"))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxUtils.<ResultDataBean<Object>>exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<Object> objectResultDataBean) {
                        // The server message is shown as a toast in both branches, but only
                        // success emits cleandata.
                        if (objectResultDataBean.getCode().equals("200")) {
                            ToastUtils.showShort(objectResultDataBean.getMessage());
                            cleandata.setValue(objectResultDataBean);

                        } else {
                            ToastUtils.showShort(objectResultDataBean.getMessage());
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

    //全埋点上传

    public void save(String event) {
        // The event name is passed as both the third and fourth argument. The reply and any error
        // are ignored, so a failed upload is lost without notice.
        RetrofitClient.getInstance().create(APIService.class)
                .save(EventUploadUtils.setSaveData("",1,event,event))
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.<ResultDataBean<Object>>exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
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

}
