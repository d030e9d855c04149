/** Stand-in for the Youdao speech recognizer's result codes (the one the stand-in reports). */
package com.youdao.ydasr.asrengine.model;

public enum AsrResultCode {
    SILENT_START("未检测到说话");

    private final String des;

    AsrResultCode(String des) {
        this.des = des;
    }

    public String getDes() {
        return des;
    }
}
