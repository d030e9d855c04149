/*
 * Holds one entry of a real-time translation: the input and output text, their language names, a
 * voice status flag, a left/right value, the audio file path and duration, and a reading record.
 * The constructor fills every field except readingRecord, which stays null until setReadingRecord
 * is called. The class is Serializable with no declared serialVersionUID, so its serialized form
 * depends on its field list. Adding or removing fields therefore stops earlier serialized
 * instances from being read back.
 */
package com.solvenia.azffg.bean;

import java.io.Serializable;

public class RealTimeBean implements Serializable {
    private String InputText;//输入框内容
    private String AfterText;// 输出框内容
    private boolean VoiceStatus;// 当前语音状态
    /**
     * A plain int with no range enforced here; what its values mean is left to the callers.
     */
    private int LeftAndRight;
    private String InputLanguage;//输入语言名称
    private String AfterLanguage;// 输出语言名称
    private String LANGUAGEREADING;// 语言阅读完整名称
    private String audioPath;//音频文件路径
    private String audioTime;// 音频 时常
    private String readingRecord;//阅读记录
    public String getReadingRecord() {
        return readingRecord;
    }
    public void setReadingRecord(String readingRecord) {
        this.readingRecord = readingRecord;
    }
    /**
     * Argument order matters because neighbours share a type: the five strings after leftAndRight
     * go, in order, to the input language, output language, reading name, audio path and audio
     * time.
     */
    public RealTimeBean(String inputText, String afterText, boolean voiceStatus, int leftAndRight, String inputLanguage, String afterLanguage, String LANGUAGEREADING, String audioPath, String audioTime) {
        // The fields start with a capital letter and the parameters do not, so these assignments
        // need no this prefix.
        InputText = inputText;
        AfterText = afterText;
        VoiceStatus = voiceStatus;
        LeftAndRight = leftAndRight;
        InputLanguage = inputLanguage;
        AfterLanguage = afterLanguage;
        // Here the parameter has the same name as the field, so this is required to reach the
        // field.
        this.LANGUAGEREADING = LANGUAGEREADING;
        this.audioPath = audioPath;
        this.audioTime = audioTime;
    }

    public String getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(String audioTime) {
        this.audioTime = audioTime;
    }

    public String getLANGUAGEREADING() {
        return LANGUAGEREADING;
    }

    public void setLANGUAGEREADING(String LANGUAGEREADING) {
        this.LANGUAGEREADING = LANGUAGEREADING;
    }




    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getInputText() {
        return InputText;
    }

    public void setInputText(String inputText) {
        InputText = inputText;
    }

    public String getAfterText() {
        return AfterText;
    }

    public void setAfterText(String afterText) {
        AfterText = afterText;
    }

    public boolean isVoiceStatus() {
        return VoiceStatus;
    }

    public void setVoiceStatus(boolean voiceStatus) {
        VoiceStatus = voiceStatus;
    }

    public int getLeftAndRight() {
        return LeftAndRight;
    }

    public void setLeftAndRight(int leftAndRight) {
        LeftAndRight = leftAndRight;
    }

    public String getInputLanguage() {
        return InputLanguage;
    }

    public void setInputLanguage(String inputLanguage) {
        InputLanguage = inputLanguage;
    }

    public String getAfterLanguage() {
        return AfterLanguage;
    }

    public void setAfterLanguage(String afterLanguage) {
        AfterLanguage = afterLanguage;
    }

    @Override
    public String toString() {
        return "RealTimeBean{" +
                "InputText='" + InputText + '\'' +
                ", AfterText='" + AfterText + '\'' +
                ", VoiceStatus=" + VoiceStatus +
                ", LeftAndRight=" + LeftAndRight +
                ", InputLanguage='" + InputLanguage + '\'' +
                ", AfterLanguage='" + AfterLanguage + '\'' +
                ", LANGUAGEREADING='" + LANGUAGEREADING + '\'' +
                ", audioPath='" + audioPath + '\'' +
                ", audioTime='" + audioTime + '\'' +
                ", readingRecord='" + readingRecord + '\'' +
                '}';
    }
}
