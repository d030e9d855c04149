/*
 * Runs the login screen's network calls through RetrofitClient's APIService. Each call subscribes
 * on the io scheduler, passes through RxUtils.exceptionTransformer and delivers results on the
 * Android main thread, so LiveData can be set directly with setValue. A reply counts as success
 * only when its code string equals "200"; any other code shows the server's message as a toast.
 * getCode reports through codestatus, while login and wx both write the same four user fields to
 * SPUtils and then set loginStatus. The activity observes these two LiveData fields to move
 * between steps.
 */
package com.solvenia.azffg.ui.login;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.solvenia.azffg.bean.LoginBean;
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

public class LoginViewModel extends BaseViewModelMVVM {

    /**
     * Becomes true after a successful code request. The activity then switches the send button
     * into login mode.
     */
    public MutableLiveData<Boolean> codestatus;
    public MutableLiveData<Boolean> loginStatus;

    /**
     * Both LiveData objects are created here, before the activity's initViewObservable attaches
     * observers to them.
     */
    public LoginViewModel(Application application) {
        super(application);
        if (codestatus==null){
            codestatus = new MutableLiveData<>();
        }
        if (loginStatus==null){
            loginStatus = new MutableLiveData<>();
        }
    }

    /**
     * Trades the WeChat authorization code for a LoginBean. On success it stores the same SPUtils
     * keys as login, so later readers cannot tell which path was used.
     */
    public void wx(String code) {
        RetrofitClient.getInstance().create(APIService.class).wx(code)
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<LoginBean> dataBean) {
                        // The string comparison means a numeric-looking code such as "0200" does
                        // not count as success.
                        if (dataBean.getCode().equals("200")) {
                            SPUtils.getInstance().put("userid", dataBean.getData().getUserId());
                            SPUtils.getInstance().put("username", dataBean.getData().getUserName());
                            SPUtils.getInstance().put("userimage", dataBean.getData().getHeadImage());
                            SPUtils.getInstance().put("token", dataBean.getData().getToken());
                            // setValue is allowed here because observeOn moved delivery to the
                            // main thread. Calling it from the io thread would throw.
                            loginStatus.setValue(true);
                        } else {
                            ToastUtils.showShort(dataBean.getMessage());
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
     * Sends "0" and the given mobile number as typed. An empty number is passed through unchanged,
     * and it is left to the server to reject it.
     */
    public void getCode(String mobile) {
        RetrofitClient.getInstance().create(APIService.class).getCode("0",mobile)
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<Object> dataBean) {
                        if (dataBean.getCode().equals("200")) {
                            // Only the success case updates codestatus. Failures show a toast and
                            // leave it unchanged.
                            codestatus.setValue(true);
                        } else {
                            ToastUtils.showShort(dataBean.getMessage());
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
     * udid is the device string, phone the mobile number and code the verification code, in the
     * order the activity passes them. "0" and "android" are sent as given.
     */
    public void login(String udid, String phone, String code) {
        // "0" and "android" are fixed. The other three values arrive in the order the activity
        // passes them.
        RetrofitClient.getInstance().create(APIService.class).login("0",udid, phone, code,"android")
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<LoginBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<LoginBean> dataBean) {
                        if (dataBean.getCode().equals("200")) {
                            // These four keys are overwritten on each successful login, replacing
                            // any earlier user.
                            SPUtils.getInstance().put("userid", dataBean.getData().getUserId());
                            SPUtils.getInstance().put("username", dataBean.getData().getUserName());
                            SPUtils.getInstance().put("userimage", dataBean.getData().getHeadImage());
                            SPUtils.getInstance().put("token", dataBean.getData().getToken());
                            loginStatus.setValue(true);
                        } else {
                            ToastUtils.showShort(dataBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the only handler in the class that reports a transport or
                        // transformer error to the user.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Uploads an event record built by EventUploadUtils.setSaveData, with event as both text
     * arguments. The reply and any error are ignored.
     */
    public void save(String event) {
        // The empty string and 1 are fixed inputs to setSaveData. Only the event text varies
        // between calls.
        RetrofitClient.getInstance().create(APIService.class).save(EventUploadUtils.setSaveData("",1,event,event))
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                    @Override
                    public void onNext(ResultDataBean<Object> dataBean) {
                    }
                });
    }
}
