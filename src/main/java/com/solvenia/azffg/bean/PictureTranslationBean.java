/*
 * Carries a photo translation result: key, from, to, the recognised words and the translated text
 * as string lists, and listLang, the target languages grouped in two levels. Every level
 * implements Serializable so the whole tree can travel in an Intent extra. A field of a
 * non-Serializable type added at any level would make that fail with NotSerializableException.
 */
package com.solvenia.azffg.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 拍照翻译结果，经 Intent 传给结果页
 */
public class PictureTranslationBean implements Serializable {

    private String key;
    private String from;
    private String to;
    private List<String> words;     // 识别出的原文
    private List<String> text;      // 译文
    /**
     * Each group becomes one header row in ExpandableListAdapter, and its inner list becomes that
     * header's child rows.
     */
    private List<ListLangBean> listLang;

    public String getKey() {
        return key;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public List<String> getWords() {
        return words;
    }

    public List<String> getText() {
        return text;
    }

    public List<ListLangBean> getListLang() {
        return listLang;
    }

    /**
     * 一组目标语言，name 如 "英语 - English"
     */
    public static class ListLangBean implements Serializable {
        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * type 1: 文本翻译，to 为语言代码；其它: 音译，from/to 为文字脚本
         */
        public static class ListBean implements Serializable {
            /**
             * The text of a child row in the language picker.
             */
            private String toNativeName;
            private int type;
            private String from;
            private String to;

            public String getToNativeName() {
                return toNativeName;
            }

            public int getType() {
                return type;
            }

            public String getFrom() {
                return from;
            }

            public String getTo() {
                return to;
            }
        }
    }
}
