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

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getDst() {
        return dst;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 英文词条用 phAm/phEn/listMeans/listExchange/listCore，中文词条用 pinYin/listSymbols
     */
    public static class ListBean {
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

        public void setWordName(String wordName) {
            this.wordName = wordName;
        }

        public String getPhAm() {
            return phAm;
        }

        public void setPhAm(String phAm) {
            this.phAm = phAm;
        }

        public String getPhEn() {
            return phEn;
        }

        public void setPhEn(String phEn) {
            this.phEn = phEn;
        }

        public List<String> getListMeans() {
            return listMeans;
        }

        public void setListMeans(List<String> listMeans) {
            this.listMeans = listMeans;
        }

        public List<String> getListExchange() {
            return listExchange;
        }

        public void setListExchange(List<String> listExchange) {
            this.listExchange = listExchange;
        }

        public List<String> getListCore() {
            return listCore;
        }

        public void setListCore(List<String> listCore) {
            this.listCore = listCore;
        }

        public String getPinYin() {
            return pinYin;
        }

        public void setPinYin(String pinYin) {
            this.pinYin = pinYin;
        }

        public List<String> getListSymbols() {
            return listSymbols;
        }

        public void setListSymbols(List<String> listSymbols) {
            this.listSymbols = listSymbols;
        }
    }
}
