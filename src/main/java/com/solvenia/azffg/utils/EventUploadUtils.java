/*
 * Builds JSON request bodies for event and ad-event uploads. Each method gathers device details
 * into a bean: the Android ID with a fixed prefix, MAC address, IMEI, manufacturer, model, SDK
 * version and network type. It adds the stored user id, the oaid and the app channel. The bean is
 * then serialized with Gson into an application/json UTF-8 body for the caller to post.
 */
package com.solvenia.azffg.utils;

import android.util.Log;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.solvenia.azffg.base.AppApplicationMVVM;
import com.solvenia.azffg.bean.SaveAdBean;
import com.solvenia.azffg.bean.SaveBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EventUploadUtils {


    public static RequestBody setSaveData(String action_id, int flag, String item_id1, String item_id2) {
        //flag==0时为view  flag!=0时为click
        String action = "";
        // Flag 0 marks a view event; any other value, such as the 1 sent by
        // WordLearningModel.save, marks a click.
        if (flag == 0) {
            action = "view";
        } else {
            action = "click";
        }
        Log.e("zsy", "imei111111=" + AppUtils.getIMEI(AppApplicationMVVM.mContext));
        // The user id is read through the blankj SPUtils, while the oaid is read through the
        // mvvmsmart SPUtils; the prefixed Android ID fills two fields of the bean.
        SaveBean bean = new SaveBean("az123" + DeviceUtils.getAndroidID(), SPUtils.getInstance().getString("userid"), "", "azfyg", action, item_id1, item_id2,
                "", AppApplicationMVVM.channel, NetworkUtils.getNetworkType().name(), "android", DeviceUtils.getSDKVersionName(), "2", DeviceUtils.getMacAddress(), AppUtils.getIMEI(AppApplicationMVVM.mContext),
                "", DeviceUtils.getManufacturer(), DeviceUtils.getModel(), "az123" + DeviceUtils.getAndroidID(), com.wzq.mvvmsmart.utils.SPUtils.getInstance().getString("oaid"));
        String json = GsonUtils.toJson(bean);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * Ad event whose action is always view, with a fixed label in the slot after the action and
     * both item ids passed through.
     */
    public static RequestBody setSaveAdData(String event_code, String item_id1, String item_id2, String ad_id) {

        SaveAdBean bean = new SaveAdBean("az123" + DeviceUtils.getAndroidID(), SPUtils.getInstance().getString("userid"), "", "azfyg", "view", "穿山甲广告",
                "", AppApplicationMVVM.channel, NetworkUtils.getNetworkType().name(), "android", DeviceUtils.getSDKVersionName(), "2", DeviceUtils.getMacAddress(), AppUtils.getIMEI(AppApplicationMVVM.mContext),
                "", DeviceUtils.getManufacturer(), DeviceUtils.getModel(), "az123" + DeviceUtils.getAndroidID(), com.wzq.mvvmsmart.utils.SPUtils.getInstance().getString("oaid"), event_code, item_id1, item_id2,
                ad_id);
        String json = GsonUtils.toJson(bean);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    /**
     * 和穿山甲有区别的上传
     */
    public static RequestBody setSaveAdData2(String event_code, String item_id1, String item_id2, String ad_id) {

        // Differs from setSaveAdData in that item_id2 fills the label slot and both item id fields
        // are sent empty.
        SaveAdBean bean = new SaveAdBean("az123" + DeviceUtils.getAndroidID(), SPUtils.getInstance().getString("userid"), "", "azfyg", "view", item_id2,
                "", AppApplicationMVVM.channel, NetworkUtils.getNetworkType().name(), "android", DeviceUtils.getSDKVersionName(), "2", DeviceUtils.getMacAddress(), AppUtils.getIMEI(AppApplicationMVVM.mContext),
                "", DeviceUtils.getManufacturer(), DeviceUtils.getModel(), "az123" + DeviceUtils.getAndroidID(), com.wzq.mvvmsmart.utils.SPUtils.getInstance().getString("oaid"), event_code, "", "",
                ad_id);
        String json = GsonUtils.toJson(bean);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }
}
