/*
 * Fetches the voices available for a language code and publishes them through the texttospeech
 * LiveData, which RecordDetailsActivity observes to open its voice picker. Each request's
 * subscription is held in requests and dropped when the model is cleared.
 */
package com.solvenia.azffg.ui.record;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvenia.azffg.bean.LanguageRead;
import com.solvenia.azffg.bean.ResultDataBean;
import com.solvenia.azffg.http.APIService;
import com.solvenia.azffg.http.RetrofitClient;
import com.wzq.mvvmsmart.base.BaseViewModelMVVM;
import com.wzq.mvvmsmart.utils.RxUtils;
import com.wzq.mvvmsmart.utils.SPUtils;
import com.wzq.mvvmsmart.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RecordDetailsViewModel extends BaseViewModelMVVM {
    public RecordDetailsViewModel(@NonNull Application application) {
        super(application);
        // The field has no initializer, so it is always null here and is created once per model.
        if (texttospeech==null){
            texttospeech = new MutableLiveData<>();
        }
    }

    /**
     * Receives a list only when the server answers "200"; failures never post a value, so
     * observers are not notified.
     */
    public MutableLiveData<List<LanguageRead>> texttospeech;
    /** Requests in flight, dropped when the screen's model is cleared. */
    private final CompositeDisposable requests = new CompositeDisposable();

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing here stops any pending response from setting texttospeech after the screen's
        // model is gone.
        requests.clear();
    }

    /**
     * Sends the stored "userid" with the language code. Results are delivered on the main thread,
     * so setValue is allowed. Responses other than "200" produce no update; errors show a toast.
     */
    public void gettoSpeech(String to){
        RetrofitClient.getInstance().create(APIService.class)
                .gettoSpeech(SPUtils.getInstance().getString("userid"),to)
                .subscribeOn(Schedulers.io())//上游IO线程->网络请求耗时操作
                .compose(RxUtils.exceptionTransformer())//RXjava的复用单元实现链式调用
                .observeOn(AndroidSchedulers.mainThread())//下游主线程
                .subscribe(new io.reactivex.Observer<ResultDataBean<List<LanguageRead>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Holding the subscription is what allows onCleared to cancel it.
                        requests.add(d);
                    }

                    @Override
                    public void onNext(ResultDataBean<List<LanguageRead>> texttospeechResultDataBean) {
                        if (texttospeechResultDataBean.getCode().equals("200")){
                            texttospeech.setValue(texttospeechResultDataBean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("连接超时，请检查网络重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
