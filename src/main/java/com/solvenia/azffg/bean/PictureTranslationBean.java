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
    private List<ListLangBean> listLang;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public List<String> getWords() {
        return words;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }

    public List<String> getText() {
        return text;
    }

    public void setText(List<String> text) {
        this.text = text;
    }

    public List<ListLangBean> getListLang() {
        return listLang;
    }

    public void setListLang(List<ListLangBean> listLang) {
        this.listLang = listLang;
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

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * type 1: 文本翻译，to 为语言代码；其它: 音译，from/to 为文字脚本
         */
        public static class ListBean implements Serializable {
            private String toNativeName;
            private int type;
            private String from;
            private String to;

            public String getToNativeName() {
                return toNativeName;
            }

            public void setToNativeName(String toNativeName) {
                this.toNativeName = toNativeName;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getFrom() {
                return from;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            public String getTo() {
                return to;
            }

            public void setTo(String to) {
                this.to = to;
            }
        }
    }
}
