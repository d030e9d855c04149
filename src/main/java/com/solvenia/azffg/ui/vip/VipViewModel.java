/*
 * Fetches the membership plans for the stored user id and sends usage events, both through
 * Retrofit with RxJava. Each request runs on the io scheduler, passes through
 * RxUtils.exceptionTransformer and delivers on the main thread, so list.setValue runs on the main
 * thread. Only a response whose code is "200" updates list. save ignores every outcome.
 */
package com.solvenia.azffg.ui.vip;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvenia.azffg.bean.ResultDataBean;
import com.solvenia.azffg.bean.VipListBean;
import com.solvenia.azffg.http.APIService;
import com.solvenia.azffg.http.RetrofitClient;
import com.solvenia.azffg.utils.EventUploadUtils;
import com.wzq.mvvmsmart.base.BaseViewModelMVVM;
import com.wzq.mvvmsmart.utils.RxUtils;
import com.wzq.mvvmsmart.utils.SPUtils;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The membership plans for VipActivity. Delivered on the main thread; a failure leaves the list unchanged.
 */
public class VipViewModel extends BaseViewModelMVVM {

    /**
     * Observed by VipActivity. It is created in the constructor so observers can attach before any
     * response arrives.
     */
    public MutableLiveData<List<VipListBean>> list;

    public VipViewModel(@NonNull Application application) {
        super(application);
        if (list == null) {
            list = new MutableLiveData<>();
        }
    }

    //获取支付列表
    public void getPayList() {
        // The platform argument is fixed to "android", and the user id is read from SPUtils at
        // call time.
        RetrofitClient.getInstance().create(APIService.class).getPayList(SPUtils.getInstance().getString("userid"), "android").subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<List<VipListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<List<VipListBean>> listResultDataBean) {
                        // A different code, or an error, leaves the previous value in place, so
                        // observers are not called.
                        if (listResultDataBean.getCode().equals("200")) {
                            list.setValue(listResultDataBean.getData());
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
     */
    public void save(String functionName) {
        // The event built from functionName is sent, and its response and any error are dropped.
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
}
