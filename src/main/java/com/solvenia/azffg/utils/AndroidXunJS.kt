/*
 * Serves as a JavaScript bridge object for a WebView page. getEventData gathers stored
 * preferences, device and network values into an EventJson and returns it as JSON. closePage
 * finishes the hosting activity, opening the login screen first when no user id is stored, and
 * then announces the close on EventBus. getUserInfo always returns null.
 */
package com.solvenia.azffg.utils

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.solvenia.azffg.base.AppApplicationMVVM
import com.solvenia.azffg.ui.login.LoginActivity
import android.os.Message
import com.wzq.mvvmsmart.utils.SPUtils

import java.util.Date

import org.greenrobot.eventbus.EventBus

class AndroidXunJS(mActivity: Activity) {
    var mActivity: Activity = mActivity

    @JavascriptInterface
    fun getUserInfo(): String? {
        return null
    }

    @JavascriptInterface
    fun getEventData(): String? {

        // The "az123"-prefixed Android ID is passed in two argument positions, and the time value
        // is the current epoch milliseconds as a string.
        var eventJson = EventJson("","az123"+DeviceUtils.getAndroidID(),
            SPUtils.getInstance().getString("userid"),"h5","","azfyg","click",
            "支付","首頁","", AppApplicationMVVM.channel,
           NetworkUtils.getNetworkType().name,DeviceUtils.getSDKVersionName(),
           Date().time.toString() +"","","", DeviceUtils.getMacAddress(),
           AppUtils.getIMEI(AppApplicationMVVM.mContext),"","az123"+DeviceUtils.getAndroidID(),
           DeviceUtils.getManufacturer(),DeviceUtils.getModel(),"com.solvenia.azffg",
           SPUtils.getInstance().getString("oaid"))

        // Stays null if serialization throws, so the page then receives null instead of JSON.
        var jsonStr: String? =null;
        try  {
            jsonStr= GsonUtils.toJson(eventJson)
        }catch (e: Exception){
            e.printStackTrace()
        }
        return jsonStr
    }

    @JavascriptInterface
    public fun closePage(){
         try {
             // An empty stored user id causes the login activity to be started before this
             // activity is finished.
             if (SPUtils.getInstance().getString("userid").isEmpty()) {
                 mActivity.startActivity(Intent(mActivity, LoginActivity::class.java))
             }
             mActivity.finish()
            // Built after finish() is requested, so EventBus subscribers receive what = 5 with the
            // finishing activity as obj.
            var message = Message().apply { what = 5; obj = mActivity }
            EventBus.getDefault().post(message)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }


}
