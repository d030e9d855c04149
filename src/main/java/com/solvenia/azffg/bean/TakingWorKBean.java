/*
 * Holds a lookup result: lang, dst and a list of word entries. Every entry has fields for both
 * kinds of word, so which getters carry data depends on the kind of entry. All access is through
 * getters, with nothing set inside the class.
 */
package com.solvenia.azffg.bean;

import java.util.List;

/**
 * 查词 / 拍照取词结果
 */
public class TakingWorKBean {

    private String lang;
    private String dst;     // 翻译
    private List<ListBean> list;

    public String getLang() {
        return lang;
    }

    public String getDst() {
        return dst;
    }

    /**
     * Returns the bean's own list rather than a copy, so a caller's changes to it show in the
     * bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * 英文词条用 phAm/phEn/listMeans/listExchange/listCore，中文词条用 pinYin/listSymbols
     */
    public static class ListBean {
        /**
         * The headword the other fields of the entry describe.
         */
        private String wordName;
        private String phAm;
        private String phEn;
        private List<String> listMeans;
        private List<String> listExchange;
        private List<String> listCore;
        private String pinYin;
        private List<String> listSymbols;

        public String getWordName() {
            return wordName;
        }

        public String getPhAm() {
            return phAm;
        }

        public String getPhEn() {
            return phEn;
        }

        public List<String> getListMeans() {
            return listMeans;
        }

        public List<String> getListExchange() {
            return listExchange;
        }

        public List<String> getListCore() {
            return listCore;
        }

        public String getPinYin() {
            return pinYin;
        }

        public List<String> getListSymbols() {
            return listSymbols;
        }
    }
}
