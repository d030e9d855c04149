/*
 * A voice entry with a name and a locale string, exposed through getters only.
 */
package com.solvenia.azffg.bean;

/**
 * 朗读发音人
 */
public class LanguageRead {

    private String name;
    private String locale;

    public String getName() {
        return name;
    }

    public String getLocale() {
        return locale;
    }
}
