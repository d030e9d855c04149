/*
 * Makes three server calls for the translation result screen: full-text translation, a word lookup
 * in getZY, and a save. The first two publish "200" responses through their own LiveData fields,
 * toast the message for other codes, and close the shared loading dialog on every path. save only
 * sends data and ignores both its reply and its errors. None of the subscriptions are kept, so
 * none are cancelled when the model is cleared.
 */
package com.solvenia.azffg.ui.result;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvenia.azffg.bean.LiteralTranslationBean;
import com.solvenia.azffg.bean.ResultDataBean;
import com.solvenia.azffg.bean.TextTranslate;
import com.solvenia.azffg.http.APIService;
import com.solvenia.azffg.http.RetrofitClient;
import com.solvenia.azffg.utils.DialogUtils;
import com.solvenia.azffg.utils.EventUploadUtils;
import com.wzq.mvvmsmart.base.BaseViewModelMVVM;
import com.wzq.mvvmsmart.utils.RxUtils;
import com.wzq.mvvmsmart.utils.SPUtils;
import com.wzq.mvvmsmart.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TranslationResultsViewModel extends BaseViewModelMVVM {
    public TranslationResultsViewModel(@NonNull Application application) {
        super(application);
        // Both LiveData fields have no initializer, so these checks always create them once per
        // model.
        if (textTranslate == null){
            textTranslate = new MutableLiveData<>();
        }
        if (literalTranslationBeanMutableLiveData==null){
            literalTranslationBeanMutableLiveData = new MutableLiveData<>();
        }
    }


    /**
     * Set only for "200" responses; an observer sees nothing for failure codes or network errors.
     */
    public MutableLiveData<TextTranslate> textTranslate;
    /**
     * Sends the stored "userid", the text, the source language, an empty string, and the target
     * language, in that order.
     */
    public void getTextTranslate(String originaltext,String originalLang,String destanguage){
        RetrofitClient.getInstance().create(APIService.class)
                .getTextTranslate(SPUtils.getInstance().getString("userid"),originaltext,originalLang,"",destanguage)
                .subscribeOn(Schedulers.io())//上游IO线程->网络请求耗时操作
                .compose(RxUtils.exceptionTransformer())//RXjava的复用单元实现链式调用
                .observeOn(AndroidSchedulers.mainThread())//下游主线程
                .subscribe(new io.reactivex.Observer<ResultDataBean<TextTranslate>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<TextTranslate> textTranslateResultDataBean) {
                        if (textTranslateResultDataBean.getCode().equals("200")) {
                            textTranslate.setValue(textTranslateResultDataBean.getData());
                        } else {
                            // Concatenating with "" makes a null server message show as the text
                            // "null" rather than throw.
                            ToastUtils.showShort(""+textTranslateResultDataBean.getMessage());
                        }
                        // The loading dialog is closed for both success and failure codes; a
                        // failed request closes it in onError.
                        DialogUtils.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is closed before the toast, so a failed request never leaves
                        // the loading dialog open.
                        DialogUtils.dismissDialog();
                        ToastUtils.showShort("连接超时，请检查网络重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }



    /**
     * Carries the getZY result for "200" responses only.
     */
    public MutableLiveData<LiteralTranslationBean> literalTranslationBeanMutableLiveData;
    /**
     * ifNoteCheckName is passed to the server unchanged. Handling mirrors getTextTranslate: "200"
     * publishes the data, anything else shows the message as a toast, and so does a failed request.
     */
    public void getZY(String word,String originalLang,String destanguage,String ifNoteCheckName){

        RetrofitClient.getInstance().create(APIService.class)
                .getZY(SPUtils.getInstance().getString("userid"),word,originalLang,destanguage,ifNoteCheckName)
                .subscribeOn(Schedulers.io())//上游IO线程->网络请求耗时操作
                .compose(RxUtils.exceptionTransformer())//RXjava的复用单元实现链式调用
                .observeOn(AndroidSchedulers.mainThread())//下游主线程
                .subscribe(new io.reactivex.Observer<ResultDataBean<LiteralTranslationBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<LiteralTranslationBean> literalTranslationBeanResultDataBean) {
                        if (literalTranslationBeanResultDataBean.getCode().equals("200")) {
                            literalTranslationBeanMutableLiveData.setValue(literalTranslationBeanResultDataBean.getData());
                        } else {
                            ToastUtils.showShort(""+literalTranslationBeanResultDataBean.getMessage());
                        }
                        // Closed after either branch, so a failure code also ends the loading
                        // state.
                        DialogUtils.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtils.dismissDialog();
                        ToastUtils.showShort("连接超时，请检查网络重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Builds the payload with EventUploadUtils.setSaveData, passing originaltext for both of its
     * last two arguments along with "" and 1. Nothing is published, and no loading dialog is
     * touched.
     */
    public void save(String originaltext){
        RetrofitClient.getInstance().create(APIService.class)
                .save(EventUploadUtils.setSaveData("",1, originaltext,originaltext))
                .subscribeOn(Schedulers.io())//上游IO线程->网络请求耗时操作
                .compose(RxUtils.exceptionTransformer())//RXjava的复用单元实现链式调用
                .observeOn(AndroidSchedulers.mainThread())//下游主线程
                .subscribe(new io.reactivex.Observer<ResultDataBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // The server's reply is ignored, so callers cannot learn whether the save
                    // succeeded.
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
