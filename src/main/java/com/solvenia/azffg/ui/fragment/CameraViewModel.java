/*
 * Backs the camera fragment with three server calls: loading the translation language list,
 * logging a save event, and querying remaining usage counts. Language results reach the fragment
 * as a message event from the base view model. Usage counts arrive through the frequency LiveData.
 * Each call subscribes on the io scheduler and observes on the main thread.
 */
package com.solvenia.azffg.ui.fragment;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvenia.azffg.base.AppApplicationMVVM;
import com.solvenia.azffg.bean.ResultDataBean;
import com.solvenia.azffg.bean.TranslationListBean;
import com.solvenia.azffg.http.APIService;
import com.solvenia.azffg.http.RetrofitClient;
import com.solvenia.azffg.utils.EventUploadUtils;
import com.wzq.mvvmsmart.base.BaseViewModel;
import com.wzq.mvvmsmart.event.Message;
import com.wzq.mvvmsmart.utils.RxUtils;
import com.wzq.mvvmsmart.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CameraViewModel extends BaseViewModel {
    /**
     * Receives the whole server result for every usage query, whatever its code, so observers must
     * check the code themselves.
     */
    public MutableLiveData<ResultDataBean<Object>> frequency  = new MutableLiveData<>();//查剩余次数

    public void getTranslateLang() {
        APIService apiService= RetrofitClient.getInstance().create(APIService.class);
        // Requests the language list for the stored user, with the constant "1" as the second
        // argument.
        Observable<ResultDataBean<TranslationListBean>> translateLangRequest=apiService.getTranslateLang(SPUtils.getInstance().getString("userid"),"1");
        translateLangRequest.subscribeOn(Schedulers.io()).compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<TranslationListBean>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

        }
        @Override
        public void onNext(@NonNull ResultDataBean<TranslationListBean> translationListResultDataBean) {
            // Only a "200" reply reaches the fragment. It is posted as a Message whose first field
            // is 0 and whose last field is the TranslationListBean, so observers can pick out the
            // language list.
            if (translationListResultDataBean.getCode().equals("200")){
                getDefUI().getMsgEvent().postValue(new Message(0, "", 0, 0, translationListResultDataBean.getData()));
            }

        }

        // Failures are ignored, so the fragment receives no event and keeps whatever languages it
        // had.
        @Override
        public void onError(@NonNull Throwable e) {

        }

        @Override
        public void onComplete() {
        }
    });

    }


    public void save(String type){
        // Builds the event payload with an empty first field, 1, and the type in both of the last
        // two fields. The reply and any error are ignored, so this call is fire-and-forget.
        RetrofitClient.getInstance().create(APIService.class).save(EventUploadUtils.setSaveData("",1,type,type)).subscribeOn(Schedulers.io()).
                compose(RxUtils.exceptionTransformer()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ResultDataBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(ResultDataBean<Object> objectResultDataBean) {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}
                });
    }

    public  void getUsageTimes(String type){
        // Sends the user id, the usage type, and the app version and channel held as statics on
        // AppApplicationMVVM.
        RetrofitClient.getInstance().create(APIService.class).getUsageTimes
                (SPUtils.getInstance().getString("userid"),type , AppApplicationMVVM.ver, AppApplicationMVVM.channel).
                subscribeOn(Schedulers.io()).
                compose(RxUtils.exceptionTransformer()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ResultDataBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(ResultDataBean<Object> z) {
                        Log.e("zsy",z.toString());
                        // Sets frequency for every reply regardless of its code. On error,
                        // frequency keeps its previous value.
                        frequency.setValue(z);
                    }

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onComplete() {}
                });
    }

}
