/*
 * Holds the personal-center data: whether membership is active, its expiry date as text, and a
 * list of entries that each carry a color, icon, word and link. It only stores and returns values
 * through getters and setters, with no checks or conversion.
 */
package com.solvenia.azffg.bean;

import java.util.List;

/**
 * 个人中心信息
 */
public class MyInfobean {
    private boolean memberStatus;
    /**
     * Kept as the raw string; nothing here parses or validates the date.
     */
    private String expireDate;
    private List<DynamicListBean> dynamicList;

    public boolean isMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(boolean memberStatus) {
        this.memberStatus = memberStatus;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public List<DynamicListBean> getDynamicList() {
        return dynamicList;
    }

    /**
     * Stores the given list itself, so later changes to that list are visible through
     * getDynamicList.
     */
    public void setDynamicList(List<DynamicListBean> dynamicList) {
        this.dynamicList = dynamicList;
    }

    public static class DynamicListBean {
        private String color;
        private String icon;
        private String useWord;
        private String wordUrl;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getUseWord() {
            return useWord;
        }

        public void setUseWord(String useWord) {
            this.useWord = useWord;
        }

        public String getWordUrl() {
            return wordUrl;
        }

        public void setWordUrl(String wordUrl) {
            this.wordUrl = wordUrl;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
