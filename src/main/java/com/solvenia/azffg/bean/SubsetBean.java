/*
 * Holds one entry pairing an original text with its translation, together with the two language
 * names, a type, a time, and an audio file path and audio time. There is no constructor, so every
 * field starts null and is filled through setters; toString prints all eight fields.
 */
package com.solvenia.azffg.bean;

import java.io.Serializable;

/**
 * 直播视频转文字上传实体
 */

public class SubsetBean implements Serializable {


    private String type;
    /**
     * Every value, including time and audiiotime, is kept as text with no format enforced.
     */
    private String time;
    private String originaltext;
    private String translation;
    private String originallang;
    private String translationlang;
    private String audioPath;
    /**
     * The accessors keep this spelling, getAudiiotime and setAudiiotime, while audioPath is
     * spelled normally.
     */
    private String audiiotime;
    public String getAudiiotime() {
        return audiiotime;
    }

    public void setAudiiotime(String audiiotime) {
        this.audiiotime = audiiotime;
    }
    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOriginaltext() {
        return originaltext;
    }

    public void setOriginaltext(String originaltext) {
        this.originaltext = originaltext;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public String getOriginallang() {
        return originallang;
    }

    public void setOriginallang(String originallang) {
        this.originallang = originallang;
    }

    public String getTranslationlang() {
        return translationlang;
    }

    public void setTranslationlang(String translationlang) {
        this.translationlang = translationlang;
    }

    @Override
    public String toString() {
        return "SubsetBean{" +
                "type='" + type + '\'' +
                ", time='" + time + '\'' +
                ", originaltext='" + originaltext + '\'' +
                ", translation='" + translation + '\'' +
                ", originallang='" + originallang + '\'' +
                ", translationlang='" + translationlang + '\'' +
                ", audioPath='" + audioPath + '\'' +
                ", audiiotime='" + audiiotime + '\'' +
                '}';
    }
}
