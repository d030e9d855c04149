/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable that runs its
 * request only when subscribed, so callers pick the threads. Most calls carry the signed-in user's
 * id in a u_userId header and wrap the payload in ResultDataBean, whose code callers test. getTran
 * returns a raw Object with no wrapper and no header, and save and sitimes also send no user
 * header.
 */
package com.solvenia.azffg.http;

import com.solvenia.azffg.bean.LanguageRead;
import com.solvenia.azffg.bean.LiteralTranslationBean;
import com.solvenia.azffg.bean.LiteralTranslationListBean;
import com.solvenia.azffg.bean.LoginBean;
import com.solvenia.azffg.bean.MyInfobean;
import com.solvenia.azffg.bean.PictureTranslationBean;
import com.solvenia.azffg.bean.ResultDataBean;
import com.solvenia.azffg.bean.StartBean;
import com.solvenia.azffg.bean.SupprotLanguageBean;
import com.solvenia.azffg.bean.TakingWorKBean;
import com.solvenia.azffg.bean.TextTranslate;
import com.solvenia.azffg.bean.TranslationListBean;
import com.solvenia.azffg.bean.VipListBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface APIService {

    //获取语言
    @GET("lang/texttranslatehot")
    public Observable<ResultDataBean<TranslationListBean>> getTranslateLang(@Header("u_userId") String u_userId, @Query("type") String type);

    //微信登录
    @FormUrlEncoded
    @POST("user/azfygwxlogin")
    public Observable<ResultDataBean<LoginBean>> wx(@Field("code") String code);


    //普通登录
    @FormUrlEncoded
    @POST("user/login")
    public Observable<ResultDataBean<LoginBean>> login(
            @Header("u_userId") String u_userId,
            @Field("udid") String udid,
            @Field("phone") String phone,
            @Field("code") String code,
            @Field("sysOs") String sysOs
    );

    //获取手机验证码
    @FormUrlEncoded
    @POST("user/azfygcode")
    public Observable<ResultDataBean<Object>> getCode(
            @Header("u_userId") String u_userId,
            @Field("phone") String phone
    );

    //获取支付列表
    @GET("payment/azfyglist")
    public Observable<ResultDataBean<List<VipListBean>>> getPayList(
            @Header("u_userId") String u_userId,
            @Query("sysOs") String sysOs);


    //个人信息
    @FormUrlEncoded
    @POST("user/myInfo")
    public Observable<ResultDataBean<MyInfobean>> myInfo(
            @Header("u_userId") String u_userId,
            @Field("sysOs") String sysOs);


    /**
     * Sends the device and install description as one form: identifiers, channel, OS and device
     * model. Retrofit skips form fields whose value is null, so identifiers a device cannot supply
     * drop out of the body.
     */
    @FormUrlEncoded
    @POST("azfygstart/up")
    public Observable<ResultDataBean<StartBean>> start(
            @Header("u_userId") String u_userId,
            @Field("applicationId") String applicationId,
            @Field("udid") String udid,
            @Field("androidid") String androidid,
            @Field("imei") String imei,
            @Field("channel") String channel,
            @Field("sysOs") String sysOs,
            @Field("sysVersion") String sysVersion,
            @Field("deviceBrand") String deviceBrand,
            @Field("deviceModel") String deviceModel,
            @Field("mac") String mac,
            @Field("umengPid") String umengPid,
            @Field("oaid") String oaid);

    /**
     * Shared by getLanguage and getLanguage2 in MainViewModel, which differ only in the type
     * value, "2" or "1".
     */
    @GET("lang/speechtotexthot")
    public Observable<ResultDataBean<SupprotLanguageBean>> getLanguage(@Header("u_userId") String u_userId,
                                                                       @Query("type") String type);

    /**
     * Takes no filter beyond the user header and returns the same SupprotLanguageBean shape as
     * getLanguage.
     */
    @GET("lang/speechtosihot")
    public Observable<ResultDataBean<SupprotLanguageBean>> speechToSiHot(@Header("u_userId") String u_userId);

    /**
     * Looks up one word sent as the form field word; getTaking returns the same TakingWorKBean for
     * an image instead.
     */
    @FormUrlEncoded
    @POST("lang/dictionary")
    public Observable<ResultDataBean<TakingWorKBean>> getword(@Header("u_userId") String u_userId,
                                                              @Field("word") String word);

    /**
     * Has no body parameters, so the account is identified only by the u_userId header.
     */
    @POST("user/cancel")
    public Observable<ResultDataBean<Object>> cancel(@Header("u_userId") String u_userId);

    /**
     * The user id travels twice, as the u_userId header and as the userId form field, and the
     * caller fills each one separately. Annotation order does not matter to Retrofit.
     */
    @POST("lmessage/leaveMessage")
    @FormUrlEncoded
    public Observable<ResultDataBean<Object>> feel(@Header("u_userId") String u_userId,
                                                   @Field("userId") String userId,
                                                   @Field("udid") String udid,
                                                   @Field("content") String content);

    @Multipart
    @POST("lang/dictionaryImg")
    public Observable<ResultDataBean<TakingWorKBean>> getTaking(@Header("u_userId") String u_userId,
                                                                @Part MultipartBody.Part image);

    /**
     * Although this is a POST, every argument goes into the URL query string, including the text
     * to translate, and no form or JSON body is declared. MainViewModel passes an empty key.
     */
    @POST("lang/text")
    public Observable<ResultDataBean<TextTranslate>> getTextTranslate(@Header("u_userId") String u_userId,
                                                                      @Query("from") String from,
                                                                      @Query("to") String to,
                                                                      @Query("text") String text,
                                                                      @Query("key") String key);

    /**
     * Only the image goes in the multipart body; from, to and type go in the query string.
     */
    @Multipart
    @POST("lang/imgNew")
    public Observable<ResultDataBean<PictureTranslationBean>> getPictureTranslation(@Header("u_userId") String u_userId,
                                                                                    @Part MultipartBody.Part image,
                                                                                    @Query("from") String from,
                                                                                    @Query("to") String to,
                                                                                    @Query("type") String type);

    @GET("lang/toSpeech")
    public Observable<ResultDataBean<List<LanguageRead>>> gettoSpeech(@Header("u_userId") String u_userId,
                                                                      @Query("to") String to);

    /**
     * Like getTextTranslate, all values go in the query string; there is no to parameter, only
     * from and the two script values.
     */
    @POST("lang/zy")
    Observable<ResultDataBean<LiteralTranslationBean>>getZY(@Header("u_userId") String u_userId,
                                                            @Query("from") String from,
                                                            @Query("fromScript") String fromScript,
                                                            @Query("toScript") String toScript,
                                                            @Query("key") String key
    );

    //获取音译点数据什么的
    @GET("lang/texttransliterate")
    Observable<ResultDataBean<List<LiteralTranslationListBean>>> getLiteralTran(@Header("u_userId") String u_userId);

    /**
     * The api-version query is fixed in the relative path and Retrofit appends to after it, giving
     * translate?api-version=3.0&to=... The reply stays an untyped Object rather than a
     * ResultDataBean, so callers must read it themselves.
     */
    @POST("translate?api-version=3.0")
    Observable<Object> getTran(@Query("to") String to,@Body RequestBody body);

    /**
     * 数据埋点
     */
    @POST("event/save")
    Observable<ResultDataBean<Object>> save(@Body RequestBody body);

    /**
     * 判断是否有剩余的使用次数
     */
    @POST("user/permission")
    Observable<ResultDataBean<Object>> getUsageTimes(@Header("u_userId") String u_userId,
                                                     @Query("tranType") String tranType,
                                                     @Query("ver") String ver,
                                                     @Query("channel") String channel);

    /**
     * si 出错次数
     */
    @POST("user/sitimes")
    Observable<ResultDataBean<Object>> sitimes(@Query("sitimes") int sitimes);
}
