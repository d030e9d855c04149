/*
 * Static helpers that read the device IMEI and the app's distribution channel. getIMEI returns an
 * empty string on any failure, and getChannel keeps whatever HumeSDK gave if its fallback fails.
 */
package com.solvenia.azffg.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.hume.readapk.HumeSDK;

import java.util.Objects;

public class AppUtils {

    /**
     * 获取IMEI
     *
     * @param context 上下文
     * @return IMEI
     */
    public static String getIMEI(Context context) {
        String imei = "";
        try {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Below Lollipop getDeviceId is called directly; from Lollipop on, getImei is looked
            // up by reflection, and any failure, including a missing permission or a missing
            // method, ends in the catch.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                imei = telephonyManager.getDeviceId();
            } else {
                imei = (String) telephonyManager.getClass().getMethod("getImei").invoke(telephonyManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null from the telephony service becomes an empty string, so callers never receive null.
        return imei == null ? "" : imei;
    }

    /**
     * 获取渠道号
     *
     * @param context 上下文
     * @return 渠道号
     */
    public static String getChannel(Context context) {
        String channel = HumeSDK.getChannel(context);
        // The MTA_CHANNEL manifest meta-data is read only when HumeSDK returns null or an empty
        // string. If the meta-data bundle or the key is absent, the exception is swallowed and the
        // HumeSDK value is returned unchanged.
        if (TextUtils.isEmpty(channel)) {
            PackageManager manager = context.getPackageManager();
            try {
                ApplicationInfo info =
                        manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                channel = Objects.requireNonNull(info.metaData.get("MTA_CHANNEL")).toString();
                LogUtils.e("MTA_CHANNEL", channel);
            } catch (Exception ignored) {
            }
        }
        return channel;
    }
}
