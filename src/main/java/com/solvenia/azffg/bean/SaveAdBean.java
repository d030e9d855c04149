/*
 * Holds 23 string fields of an ad event, each set once by the constructor, with no getters or
 * setters. Gson takes JSON keys from field names, so renaming a field such as os_version changes
 * the request body. By default, Gson also leaves out fields that are null.
 */
package com.solvenia.azffg.bean;

/**
 * 广告埋点，由 Gson 转成 event/save 的请求体
 */
public class SaveAdBean {

    private String udid;
    private String user_id;
    private String action_id;
    private String app_name;
    private String action;
    private String label;
    private String item_type;
    private String channel;
    private String network;
    private String os;
    private String os_version;
    private String platform;
    private String mac;
    private String imei;
    private String idfa;
    private String manufacturer;
    private String model;
    private String android_id;
    private String oaid;
    private String event_code;
    private String item_id1;
    private String item_id2;
    private String ad_id;

    /**
     * All 23 parameters are Strings taken by position, so swapped arguments still compile. Here
     * label comes right after action, while item_id1 and item_id2 sit near the end, unlike in
     * SaveBean.
     */
    public SaveAdBean(String udid, String user_id, String action_id, String app_name, String action, String label, String item_type, String channel, String network, String os, String os_version, String platform, String mac, String imei, String idfa, String manufacturer, String model, String android_id, String oaid, String event_code, String item_id1, String item_id2, String ad_id) {
        this.udid = udid;
        this.user_id = user_id;
        this.action_id = action_id;
        this.app_name = app_name;
        this.action = action;
        this.label = label;
        this.item_type = item_type;
        this.channel = channel;
        this.network = network;
        this.os = os;
        this.os_version = os_version;
        this.platform = platform;
        this.mac = mac;
        this.imei = imei;
        this.idfa = idfa;
        this.manufacturer = manufacturer;
        this.model = model;
        this.android_id = android_id;
        this.oaid = oaid;
        this.event_code = event_code;
        this.item_id1 = item_id1;
        this.item_id2 = item_id2;
        this.ad_id = ad_id;
    }
}
