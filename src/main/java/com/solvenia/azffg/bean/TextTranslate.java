/*
 * Read-only holder of a text translation reply: no setters, so only outside code fills the fields.
 */
package com.solvenia.azffg.bean;

import java.util.List;

/**
 * 文本翻译结果，key 用于再次翻译
 */
public class TextTranslate {

    private String key;
    private List<String> text;

    public String getKey() {
        return key;
    }

    public List<String> getText() {
        return text;
    }
}
