/*
 * Holds a result as a list of strings; toString prints that list inside the class name.
 */
package com.solvenia.azffg.bean;

import java.util.List;

/**
 * 音译结果
 */
public class LiteralTranslationBean {

    private List<String> text;

    public List<String> getText() {
        return text;
    }

    @Override
    public String toString() {
        return "LiteralTranslationBean{" +
                "text=" + text +
                '}';
    }
}
