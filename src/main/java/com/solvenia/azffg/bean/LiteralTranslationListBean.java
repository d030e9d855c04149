package com.solvenia.azffg.bean;

/**
 * 支持音译的语言
 */
public class LiteralTranslationListBean {

    private String language;
    private String fromScript;
    private String toScript;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getFromScript() {
        return fromScript;
    }

    public void setFromScript(String fromScript) {
        this.fromScript = fromScript;
    }

    public String getToScript() {
        return toScript;
    }

    public void setToScript(String toScript) {
        this.toScript = toScript;
    }
}
