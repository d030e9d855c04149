/** Stand-in for the Youdao speech recognizer's result codes (the one the stand-in reports). */
package com.youdao.ydasr.asrengine.model;

public enum AsrResultCode {
    SILENT_START(1, "未检测到说话");

    private final int code;
    private final String des;

    AsrResultCode(int code, String des) {
        this.code = code;
        this.des = des;
    }

    public int getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }
}
