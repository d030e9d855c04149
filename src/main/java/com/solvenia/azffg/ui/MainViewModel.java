/*
 * Holds the main screen's server-backed state: each public method calls one APIService endpoint
 * and puts its result into a MutableLiveData field that the screen observes. Every call uses the
 * same chain: the request runs on the io scheduler, passes through RxUtils.exceptionTransformer,
 * and then moves to the main thread before any callback runs, so setValue is legal there. Most
 * handlers publish data only when the response code is the string "200" and ignore failures, so
 * observers see nothing new on error. getTextTranslate and getUsageTimes handle results
 * differently.
 */
package com.solvenia.azffg.ui;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.solvenia.azffg.base.AppApplicationMVVM;
import com.solvenia.azffg.bean.LanguageRead;
import com.solvenia.azffg.bean.ResultDataBean;
import com.solvenia.azffg.bean.SupprotLanguageBean;
import com.solvenia.azffg.bean.TextTranslate;
import com.solvenia.azffg.bean.TranslationListBean;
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
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Extends BaseViewModelMVVM, which receives the Application in its constructor. The fields are
 * public so a screen can observe them directly, and nothing here clears them between requests.
 */
public class MainViewModel extends BaseViewModelMVVM {

    /**
     * Filled by getLanguage with the type "2" list.
     */
    public MutableLiveData<SupprotLanguageBean> languageList;
    /**
     * Filled by getLanguage2 with the type "1" list, from the same endpoint as languageList.
     */
    public MutableLiveData<SupprotLanguageBean> languageList2;
    /**
     * Filled by speechToSiHot.
     */
    public MutableLiveData<SupprotLanguageBean> languageSiList;
    public MutableLiveData<TranslationListBean> translationList;
    public MutableLiveData<TextTranslate> textTranslate;
    /**
     * Filled by gettoSpeech with the LanguageRead list for one target language.
     */
    public MutableLiveData<List<LanguageRead>> texttospeech;
    /**
     * Receives every getUsageTimes result whose type is not "si", whatever its code, so observers
     * must check the code themselves.
     */
    public MutableLiveData<ResultDataBean<Object>> frequency;
    /**
     * Set only by getTextTranslate's onError, to the exception message, which may be null.
     */
    public MutableLiveData<String> error;
    /**
     * Receives only the response code of getUsageTimes calls made with type "si".
     */
    public MutableLiveData<String> siCode;//si出错的code

    /**
     * Creates every LiveData before any request can run, so observers attached right after
     * construction never meet a null field.
     */
    public MainViewModel(Application application) {
        super(application);
        if (languageList == null)
            languageList = new MutableLiveData<>();
        if (languageList2 == null)
            languageList2 = new MutableLiveData<>();
        if (languageSiList == null)
            languageSiList = new MutableLiveData<>();
        if (translationList == null)
            translationList = new MutableLiveData<>();
        if (textTranslate == null)
            textTranslate = new MutableLiveData<>();
        if (texttospeech == null)
            texttospeech = new MutableLiveData<>();
        if(frequency == null)
            frequency =new MutableLiveData<>();
        if (error== null)
            error=new MutableLiveData<>();
        if (siCode==null)
            siCode = new MutableLiveData<>();
    }

    /**
     * Loads the type "2" language list into languageList. A code other than "200", or a failed
     * request, leaves the previous value in place.
     */
    public void getLanguage() {
        // The user id is read from SPUtils under "userid" at call time, so a newly stored id
        // applies on the next call. observeOn before subscribe keeps setValue on the main thread,
        // where LiveData requires it.
        RetrofitClient.getInstance().create(APIService.class).getLanguage(SPUtils.getInstance().getString("userid"),"2")
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<SupprotLanguageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<SupprotLanguageBean> resultDataBean) {
                        if (resultDataBean.getCode().equals("200")) {
                            languageList.setValue(resultDataBean.getData());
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
     * Same request as getLanguage but with type "1", published to languageList2 instead, so both
     * lists can be held at once.
     */
    public void getLanguage2() {
        RetrofitClient.getInstance().create(APIService.class).getLanguage(SPUtils.getInstance().getString("userid"),"1")
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<SupprotLanguageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<SupprotLanguageBean> resultDataBean) {
                        if (resultDataBean.getCode().equals("200")) {
                            languageList2.setValue(resultDataBean.getData());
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
     * Calls getTranslateLang with type "2" and publishes to translationList only on code "200".
     */
    public void getTranslateLang() {
        RetrofitClient.getInstance().create(APIService.class).getTranslateLang(SPUtils.getInstance().getString("userid"),"2")
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<TranslationListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<TranslationListBean> resultDataBean) {
                        if (resultDataBean.getCode().equals("200"))
                            translationList.setValue(resultDataBean.getData());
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
     * Sends only the user header and publishes the list to languageSiList on code "200".
     */
    public void speechToSiHot() {
        RetrofitClient.getInstance().create(APIService.class).speechToSiHot(SPUtils.getInstance().getString("userid"))
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<SupprotLanguageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<SupprotLanguageBean> resultDataBean) {
                        if (resultDataBean.getCode().equals("200")) {
                            languageSiList.setValue(resultDataBean.getData());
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
     * Translates text from one language code to another and passes an empty key. Unlike the
     * loaders above, it reports failures. A non-"200" code dismisses the dialog and toasts the
     * server message. A transport or parsing error dismisses the dialog, posts the exception
     * message to error and logs it.
     */
    public void getTextTranslate(String from, String to, String text) {
        RetrofitClient.getInstance().create(APIService.class).getTextTranslate(SPUtils.getInstance().getString("userid"), from, to, text, "")
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<TextTranslate>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<TextTranslate> resultDataBean) {
                        // Only the failure branches dismiss the dialog; this method leaves it
                        // alone on success.
                        if (resultDataBean.getCode().equals("200")) {
                            textTranslate.setValue(resultDataBean.getData());
                        } else {
                            DialogUtils.dismissDialog();
                            ToastUtils.showShort(resultDataBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtils.dismissDialog();
                        error.setValue(e.getMessage());
                        Log.e("zsy", "" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Records one event. EventUploadUtils.setSaveData builds the request body from "", 1 and data,
     * with data passed as two of the arguments. Every callback is empty, so the outcome is neither
     * reported nor retried.
     */
    public void save(String data){
        RetrofitClient.getInstance().create(APIService.class).
                save(EventUploadUtils.setSaveData("",1,data,data))
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<Object> resultDataBean) {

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
     * Fetches the LanguageRead list for the target language to and publishes it on code "200".
     */
    public void gettoSpeech(String to) {
        RetrofitClient.getInstance().create(APIService.class).gettoSpeech(SPUtils.getInstance().getString("userid"), to)
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<List<LanguageRead>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<List<LanguageRead>> resultDataBean) {
                        if (resultDataBean.getCode().equals("200")) {
                            texttospeech.setValue(resultDataBean.getData());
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
     * 判断是否有剩余的使用次数
     */
    public void getUsageTimes(String type) {
        // Asks whether uses remain for the given tranType, sending the app version and channel
        // from static AppApplicationMVVM fields. Network errors are swallowed, so neither LiveData
        // fires then.
        RetrofitClient.getInstance().create(APIService.class).getUsageTimes(SPUtils.getInstance().getString("userid"),type, AppApplicationMVVM.ver,AppApplicationMVVM.channel)
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<Object> resultDataBean) {
                        // Every code is delivered, not only "200". For type "si" only the code
                        // string goes to siCode. Any other type sends the whole result to
                        // frequency, including null, because TextUtils.equals treats null as
                        // unequal to "si". For example, getUsageTimes("si") fills siCode, while
                        // getUsageTimes("text") fills frequency.
                        if (TextUtils.equals("si",type)){
                            siCode.setValue(resultDataBean.getCode());
                        }else {
                            frequency.setValue(resultDataBean);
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
     * si 错误次数
     */
    public void sitimes(int sitimes) {
        // Reports the count to user/sitimes with no user header. The response body is ignored, so
        // a caller cannot learn whether the server accepted it.
        RetrofitClient.getInstance().create(APIService.class).sitimes(sitimes)
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResultDataBean<Object> resultDataBean) {
                        // A log line is the only trace that a response arrived.
                        Log.d("rnd","chengg");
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
