/*
 * ViewModel that sends word lookups, usage-count queries and a click event to the server through
 * Retrofit and RxJava, and hands the results to the screen through four LiveData fields. Each
 * request is subscribed on the io scheduler, and its callbacks are moved to the Android main
 * thread, which LiveData.setValue requires. getWord feeds data and wordData, getWord2 feeds
 * wordData2, and getUsageTimes feeds frequency, while save posts nothing back. Lookups and count
 * queries send the user id read from the mvvmsmart SPUtils under the key "userid".
 */
package com.solvenia.azffg.ui.wordlearning;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.solvenia.azffg.base.AppApplicationMVVM;
import com.solvenia.azffg.bean.ResultDataBean;
import com.solvenia.azffg.bean.TakingWorKBean;
import com.solvenia.azffg.http.APIService;
import com.solvenia.azffg.http.RetrofitClient;
import com.solvenia.azffg.utils.DialogUtils;
import com.solvenia.azffg.utils.EventUploadUtils;
import com.wzq.mvvmsmart.base.BaseViewModelMVVM;
import com.wzq.mvvmsmart.utils.RxUtils;
import com.wzq.mvvmsmart.utils.SPUtils;
import com.wzq.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;

public class WordLearningModel extends BaseViewModelMVVM {

    /**
     * Every response from getWord, including ones whose code is not "200", so observers can read
     * both the code and the message.
     */
    public MutableLiveData<ResultDataBean<TakingWorKBean>> data;
    /**
     * Raw response of getUsageTimes, posted whatever its code.
     */
    public MutableLiveData<ResultDataBean<Object>> frequency;
    /**
     * Word payload from getWord, set only when the response code is "200".
     */
    public MutableLiveData<TakingWorKBean> wordData;
    /**
     * Word payload from getWord2, set only when the response code is "200".
     */
    public MutableLiveData<TakingWorKBean> wordData2;
    /** Word lookups in flight, dropped when the screen's model is cleared. */
    private final CompositeDisposable lookups = new CompositeDisposable();

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes lookups from getWord that are still running, so their callbacks no longer post
        // to the LiveData or show toasts once the model is gone.
        lookups.clear();
    }


    /**
     * Creates the four LiveData holders before any request can post to them; observers must attach
     * to these same instances.
     */
    public WordLearningModel(Application application) {
        super(application);
        if (wordData == null) {
            wordData = new MutableLiveData();
        }
        if (data == null) {
            data = new MutableLiveData();
        }
        if (frequency == null) {
            frequency = new MutableLiveData();
        }
        if (wordData2 == null) {
            wordData2 = new MutableLiveData();
        }
    }


    /**
     * 保存数据
     */
    public void save(String des) {
        // Flag 1 makes the event a click, and des is sent as both item ids with an empty action
        // id.
        RequestBody body = EventUploadUtils.setSaveData("", 1, des, des);
        // The upload's response and errors are received here without anything being posted to the
        // LiveData fields.
        RetrofitClient.getInstance().create(APIService.class).save(body)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .compose(RxUtils.exceptionTransformer())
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

    /**
     * 查词
     */
    public void getWord(String msg) {
        RetrofitClient.getInstance().create(APIService.class).getword(SPUtils.getInstance().getString("userid"), msg)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<TakingWorKBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription is what lets onCleared cancel this lookup.
                        lookups.add(d);
                    }

                    @Override
                    public void onNext(ResultDataBean<TakingWorKBean> takingWorKBeanResultDataBean) {
                        // Posted before the code check, so observers of data also see failed
                        // lookups.
                        data.setValue(takingWorKBeanResultDataBean);
                        // Any code other than "200" leaves wordData unchanged and shows the
                        // server's message instead.
                        if (takingWorKBeanResultDataBean.getCode().equals("200")) {
                            wordData.setValue(takingWorKBeanResultDataBean.getData());
                        } else {
                            ToastUtils.showShort(takingWorKBeanResultDataBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("zsy", "e=" + e.getMessage());
                        // Closes the shared loading dialog held by DialogUtils, if one was shown,
                        // and then reports a network failure.
                        DialogUtils.dismissDialog();
                        ToastUtils.showShort("连接超时，请检查网络重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 查词
     */
    public void getWord2(String msg) {
        // Same request as getWord, but only wordData2 is set and data is never touched, so the two
        // results can be observed separately.
        RetrofitClient.getInstance().create(APIService.class).getword(SPUtils.getInstance().getString("userid"), msg)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<TakingWorKBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<TakingWorKBean> takingWorKBeanResultDataBean) {
                        if (takingWorKBeanResultDataBean.getCode().equals("200")) {
                            wordData2.setValue(takingWorKBeanResultDataBean.getData());
                        } else {
                            ToastUtils.showShort(takingWorKBeanResultDataBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("zsy", "e=" + e.getMessage());
                        DialogUtils.dismissDialog();
                        ToastUtils.showShort("连接超时，请检查网络重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取使用次数
     */
    public void getUsageTimes(String type) {
        // Sends the user id, the type, and the app version and channel held as statics on
        // AppApplicationMVVM.
        RetrofitClient.getInstance().create(APIService.class)
                .getUsageTimes(SPUtils.getInstance().getString("userid"), type, AppApplicationMVVM.ver, AppApplicationMVVM.channel)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<Object> bean) {
                        // The whole bean is posted with no code check, so observers must read the
                        // code themselves.
                        frequency.setValue(bean);
                    }

                    // A failed request leaves frequency at its previous value.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

}
