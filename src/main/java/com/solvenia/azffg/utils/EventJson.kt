package com.solvenia.azffg.utils

/**
 * 网页（h5）埋点数据，AndroidXunJS.getEventData 转成 JSON 交给页面
 */
data class EventJson(
    val event_code: String,
    val udid: String,
    val user_id: String,
    val source: String,
    val action_id: String,
    val app_name: String,
    val action: String,
    val item_id1: String,
    val item_id2: String,
    val item_type: String,
    val channel: String,
    val network: String,
    val os_version: String,
    val time: String,
    val ad_id: String,
    val label: String,
    val mac: String,
    val imei: String,
    val idfa: String,
    val android_id: String,
    val manufacturer: String,
    val model: String,
    val package_name: String,
    val oaid: String
)
