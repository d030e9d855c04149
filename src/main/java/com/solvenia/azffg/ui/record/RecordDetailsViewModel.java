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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Fetches the voices available for a language on the record details screen.
 */
public class RecordDetailsViewModel extends BaseViewModelMVVM {
    public RecordDetailsViewModel(@NonNull Application application) {
        super(application);
        // Always true here, since the field has no initializer.
        if (texttospeech==null){
            texttospeech = new MutableLiveData<>();
        }
    }

    public MutableLiveData<List<LanguageRead>> texttospeech;

    /**
     * Sends the stored "userid" with the language code. Results are delivered on the main thread,
     * so setValue is allowed. Responses other than "200" and errors produce no update.
     */
    public void gettoSpeech(String type){
        RetrofitClient.getInstance().create(APIService.class)
                .gettoSpeech(SPUtils.getInstance().getString("userid"),type)
                .subscribeOn(Schedulers.io())//上游IO线程->网络请求耗时操作
                .compose(RxUtils.exceptionTransformer())//RXjava的复用单元实现链式调用
                .observeOn(AndroidSchedulers.mainThread())//下游主线程
                .subscribe(new io.reactivex.Observer<ResultDataBean<List<LanguageRead>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<List<LanguageRead>> texttospeechResultDataBean) {
                        if (texttospeechResultDataBean.getCode().equals("200")){
                            texttospeech.setValue(texttospeechResultDataBean.getData());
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
