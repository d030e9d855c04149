package com.solvenia.azffg.bean;

import java.util.List;

/**
 * 语音支持的语言列表
 */
public class SupprotLanguageBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * name 显示名称，code 语言代码
     */
    public static class ListBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
