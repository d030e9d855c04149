/*
 * Wraps a list of language entries, each with a name and a code. SupprotLanguageBean extends it to
 * reuse the same shape.
 */
package com.solvenia.azffg.bean;

import java.util.List;

/**
 * 文本翻译语言列表
 */
public class TranslationListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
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

        public String getCode() {
            return code;
        }
    }
}
