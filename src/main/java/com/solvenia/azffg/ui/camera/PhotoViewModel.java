/*
 * Keeps the photo state for the camera flow and uploads the photo for picture translation or for
 * homework capture. compress writes the bitmap held in the bitmap LiveData to a file named by
 * photoString, then calls getPictureTranslation with the language pair. Both upload methods send a
 * multipart PNG under the form field "img" with the stored user id. Each runs the request on the
 * io scheduler and delivers the result on the main thread, where it is published to data or
 * takingWorkBean.
 */
package com.solvenia.azffg.ui.camera;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solvenia.azffg.bean.PictureTranslationBean;
import com.solvenia.azffg.bean.ResultDataBean;
import com.solvenia.azffg.bean.TakingWorKBean;
import com.solvenia.azffg.http.APIService;
import com.solvenia.azffg.http.RetrofitClient;
import com.solvenia.azffg.utils.DialogUtils;
import com.solvenia.azffg.utils.FileUtils;
import com.wzq.mvvmsmart.base.BaseViewModelMVVM;
import com.wzq.mvvmsmart.utils.RxUtils;
import com.wzq.mvvmsmart.utils.SPUtils;
import com.wzq.mvvmsmart.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PhotoViewModel extends BaseViewModelMVVM {
    public  PhotoViewModel(@NonNull Application application){
        super(application);
        // Only photoString has an initializer, so the three LiveData fields are null when the
        // constructor runs and are always created here.
        if (data==null){
            data=new MutableLiveData<>();
        }
        if(bitmap==null){
            bitmap=new MutableLiveData<>();
        }
        if (takingWorkBean==null){
            takingWorkBean=new MutableLiveData<>();
        }
    }

    public MutableLiveData<PictureTranslationBean> data; //获取返回数据
    public MutableLiveData<Bitmap> bitmap;
    public MutableLiveData<TakingWorKBean> takingWorkBean; // 拍摄作业的结果
    /**
     * File name passed to FileUtils.saveFile; callers set it before calling compress, otherwise
     * the empty default is used.
     */
    public String  photoString="";


    /**
     * bitmap must already hold a value. If saving throws IOException, the error is only logged, no
     * request is sent, and no dialog is dismissed here.
     */
    public void compress(String from, String to){
        try {
            getPictureTranslation(FileUtils.saveFile(bitmap.getValue(),photoString), from,to);
        } catch (IOException e) {
            Log.e("zsy","e="+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 图片翻译
     * @param file
     */
    public void getPictureTranslation(File file,String from,String to){
        APIService apiService= RetrofitClient.getInstance().create(APIService.class);
        // Sends the user id, the image part, the source and target language codes, and the
        // constant "2".
        Observable<ResultDataBean<PictureTranslationBean>> pictureTranslationRequest=
                apiService.getPictureTranslation(SPUtils.getInstance().getString("userid"),
                        MultipartBody.Part.createFormData("img", file.getName(),
                                RequestBody.create(MediaType.parse("image/png"), file)),from,to,"2");
        // Observing on the main thread is needed because onNext calls setValue, which must run on
        // the main thread.
        pictureTranslationRequest.subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<PictureTranslationBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                    @Override
                    public void onNext(@NonNull ResultDataBean<PictureTranslationBean> stringResultDataBean) {
                        // The loading dialog is dismissed in onNext, onError and onComplete, so it
                        // closes whichever way the request ends.
                        DialogUtils.dismissDialog();
                        Log.e("zsy",stringResultDataBean.toString());
                        // Only code "200" updates data. Code "-3" and any other code show the
                        // server message as a toast and leave data unchanged.
                        if (stringResultDataBean.getCode().equals("200")){
                            data.setValue(stringResultDataBean.getData());
                        }else if(stringResultDataBean.getCode().equals("-3")){
                            ToastUtils.showShort(stringResultDataBean.getMessage());
                            Log.e("zsy",stringResultDataBean.toString());

                        }else {
                            ToastUtils.showShort(stringResultDataBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        DialogUtils.dismissDialog();
                        // Every failure shows the same fixed timeout toast, whatever the actual
                        // cause.
                        ToastUtils.showShort("连接超时，请重试。");
                        Log.e("z", "" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        DialogUtils.dismissDialog();

                    }
                });
    }

    /**
     * 拍摄作业
     * @param file
     */
    public void getTaking(File file){
        APIService apiService= RetrofitClient.getInstance().create(APIService.class);
        // Same upload as getPictureTranslation, but without language parameters or the extra
        // constant.
        Observable<ResultDataBean<TakingWorKBean>> takingRequest=
                apiService.getTaking(SPUtils.getInstance().getString("userid"),
                        MultipartBody.Part.createFormData("img", file.getName(),
                                RequestBody.create(MediaType.parse("image/png"), file)));
        takingRequest.subscribeOn(Schedulers.io())
                .compose(RxUtils.exceptionTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataBean<TakingWorKBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                    @Override
                    public void onNext(@NonNull ResultDataBean<TakingWorKBean> takingWorKBeanResultDataBean) {
                        // Results other than "200" are dropped silently and takingWorkBean keeps
                        // its old value. Unlike the translation path, this path does not dismiss
                        // the dialog on success.
                        if (takingWorKBeanResultDataBean.getCode().equals("200")){
                            takingWorkBean.setValue(takingWorKBeanResultDataBean.getData());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("zsy","e="+e.getMessage());
                        // Errors are the only path here that dismisses the dialog and shows a
                        // toast.
                        DialogUtils.dismissDialog();
                        ToastUtils.showShort("连接超时，请检查网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
