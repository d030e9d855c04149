/*
 * Shows a full-screen splash ad from the bytedance open ad SDK and closes the activity when the ad
 * ends, is skipped or fails to load. onCreate builds a TTAdNative loader from TTAdManagerHolder,
 * then loadSplashAd requests an ad sized to the screen and waits up to AD_TIME_OUT for one of the
 * listener callbacks. Load errors, timeouts, clicks and impressions are each reported to the
 * backend through APIService.save with an event built by EventUploadUtils, run on the io scheduler
 * and observed on the main thread. A loaded ad's view replaces whatever splash_container holds.
 */
package com.solvenia.azffg.ui.ad

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.solvenia.azffg.R
import com.solvenia.azffg.bean.ResultDataBean
import com.solvenia.azffg.http.APIService
import com.solvenia.azffg.http.RetrofitClient
import com.solvenia.azffg.utils.EventUploadUtils
import com.solvenia.azffg.utils.TTAdManagerHolder
import com.wzq.mvvmsmart.utils.RxUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SplashAdActivity : AppCompatActivity() {
    /**
     * Milliseconds passed as the last argument of loadSplashAd; if no ad arrives within 6000 ms
     * the SDK calls onTimeout instead of onSplashAdLoad.
     */
    private val AD_TIME_OUT = 6000
    /**
     * Slot id sent in the ad request and copied into every reported event, so each backend record
     * names the slot it came from.
     */
    val mCodeId = "YOUR_AD_CODE_ID"

    /**
     * Selects between the express-size and image-size request; nothing in this class sets it to
     * true, so the image-size branch is the one taken.
     */
    private var mIsExpress = false //是否请求模板广告
    private var mTTAdNative: TTAdNative? = null

    /**
     * initView must run before initData because loadSplashAd dereferences mTTAdNative with !!, and
     * swapping them would throw a NullPointerException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_ad)
        initView();
        initData();

    }

    fun initView() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this)
    }

    fun initData() {
        loadSplashAd()
    }

    /**
     * 加载开屏广告
     */
    private fun loadSplashAd() {
        // Both branches request the full screen size, for example 1080 by 2340 becomes 1080f and
        // 2340f for express or 1080 and 2340 for image.
        val adSlot: AdSlot
        if (mIsExpress) {
            adSlot = AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth()
                            .toFloat(), ScreenUtils.getScreenHeight().toFloat())
                    .build()
        } else {
            adSlot = AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                    .build()
        }
        mTTAdNative!!.loadSplashAd(adSlot, object : TTAdNative.SplashAdListener {
            // The error code and message are reported with setSaveAdData2, and finish() runs right
            // after subscribing, so the screen closes while the upload may still be in flight.
            override fun onError(code: Int, message: String) {
                Log.d("adlog", message)
                val apiService: APIService = RetrofitClient.getInstance().create(APIService::class.java)
                apiService.save(EventUploadUtils.setSaveAdData2(mCodeId, code.toString(), "穿山甲错误码", message))
                        .subscribeOn(Schedulers.io())
                        .compose(RxUtils.exceptionTransformer())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : io.reactivex.Observer<ResultDataBean<Any>> {
                            override fun onSubscribe(d: Disposable) {

                            }

                            // The server reply is only logged; nothing in the screen depends on
                            // it.
                            override fun onNext(objectResultDataBean: ResultDataBean<Any>) {
                                Log.e("adlog", objectResultDataBean.toString())


                            }

                            // Upload failures are dropped here because the activity is already
                            // closing.
                            override fun onError(e: Throwable) {

                            }

                            override fun onComplete() {

                            }

                        })
                finish()

            }

            // No ad object exists on timeout, so the report carries empty request and tag ids and
            // uses setSaveAdData rather than setSaveAdData2.
            override fun onTimeout() {
                val apiService: APIService = RetrofitClient.getInstance().create(APIService::class.java)
                apiService.save(EventUploadUtils.setSaveAdData(mCodeId, "", "", "加载超时"))
                        .subscribeOn(Schedulers.io())
                        .compose(RxUtils.exceptionTransformer())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : io.reactivex.Observer<ResultDataBean<Any>> {
                            override fun onSubscribe(d: Disposable) {

                            }

                            override fun onNext(objectResultDataBean: ResultDataBean<Any>) {
                                Log.e("adlog", objectResultDataBean.toString())


                            }

                            // After a timeout the screen closes once the save request ends,
                            // whether it failed or completed.
                            override fun onError(e: Throwable) {
                                finish()
                            }

                            override fun onComplete() {
                                finish()
                            }

                        })
            }

            // The container is made visible first; the ad view is attached only if the activity is
            // not already finishing, and removeAllViews keeps a single ad view inside it.
            override fun onSplashAdLoad(ad: TTSplashAd) {
                val view = findViewById<FrameLayout>(R.id.splash_container)
                view.visibility = View.VISIBLE

                //获取SplashView
                val splashView = ad.getSplashView()
                // If the activity is already finishing, the ad view is not added and finish() is
                // called.
                if (!isFinishing) {
                    //把SplashView 添加到ViewGroup中
                    findViewById<FrameLayout>(R.id.splash_container).removeAllViews()
                    findViewById<FrameLayout>(R.id.splash_container).addView(splashView)
                } else {
                    finish()
                }

                //设置开屏广告interact监听回调
                ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                    // Reads request_id and tag_id from the ad's extra info; a missing key turns
                    // into the text "null" through Kotlin's toString on null. The click is
                    // reported but the screen stays open.
                    override fun onAdClicked(view: View, type: Int) {
                        val requestId = ad.getMediaExtraInfo().get("request_id").toString()
                        val tagId = ad.getMediaExtraInfo().get("tag_id").toString()

                        val apiService: APIService = RetrofitClient.getInstance().create(APIService::class.java)
                        apiService.save(EventUploadUtils.setSaveAdData(mCodeId, requestId, tagId, "点击广告"))
                                .subscribeOn(Schedulers.io())
                                .compose(RxUtils.exceptionTransformer())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : io.reactivex.Observer<ResultDataBean<Any>> {
                                    override fun onSubscribe(d: Disposable) {

                                    }

                                    override fun onNext(objectResultDataBean: ResultDataBean<Any>) {
                                        Log.e("adlog", objectResultDataBean.toString())


                                    }

                                    override fun onError(e: Throwable) {

                                    }

                                    override fun onComplete() {

                                    }

                                })

                    }

                    // Same id lookup as the click handler, also logged locally, then reported as a
                    // show event; the screen stays open afterwards.
                    override fun onAdShow(view: View, type: Int) {
                        val requestId = ad.getMediaExtraInfo().get("request_id").toString()
                        val tagId = ad.getMediaExtraInfo().get("tag_id").toString()
                        Log.e("adlog", requestId + "   =====  " + tagId)
                        val apiService: APIService = RetrofitClient.getInstance().create(APIService::class.java)
                        apiService.save(EventUploadUtils.setSaveAdData(mCodeId, requestId, tagId, "展示广告"))
                                .subscribeOn(Schedulers.io())
                                .compose(RxUtils.exceptionTransformer())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : io.reactivex.Observer<ResultDataBean<Any>> {
                                    override fun onSubscribe(d: Disposable) {

                                    }

                                    override fun onNext(objectResultDataBean: ResultDataBean<Any>) {
                                        Log.e("adlog", objectResultDataBean.toString())


                                    }

                                    override fun onError(e: Throwable) {

                                    }

                                    override fun onComplete() {

                                    }

                                })

                    }

                    // Skipping closes the screen at once, with no event reported.
                    override fun onAdSkip() {
                        finish()

                    }

                    // When the countdown ends, the container, logo and bottom view are hidden
                    // before finish(), so none of them stays on screen while the activity closes.
                    override fun onAdTimeOver() {
                        val splashContainer = findViewById<FrameLayout>(R.id.splash_container)
                        splashContainer.visibility = View.GONE
                        val logo = findViewById<ImageView>(R.id.iv_logo_ad)
                        logo.visibility = View.GONE
                        val bottomView = findViewById<View>(R.id.view_bottom)

                        bottomView.visibility = View.GONE
                        finish()

                    }

                })
                //下载类广告
                if (ad.getInteractionType() == 4) {
                    // Registered only when getInteractionType returns 4, the case the comment
                    // above marks; hasShow flips to true on the first progress callback and
                    // nothing else in this listener reads it.
                    ad.setDownloadListener(object : TTAppDownloadListener {
                        var hasShow: Boolean = false

                        override fun onIdle() {

                        }

                        override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                            if (!hasShow) {
                                hasShow = true
                            }
                        }

                        override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {

                        }

                        override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {

                        }

                        override fun onInstalled(fileName: String, appName: String) {

                        }

                        override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {

                        }

                    })
                }
            }
        }, AD_TIME_OUT)
    }


}
