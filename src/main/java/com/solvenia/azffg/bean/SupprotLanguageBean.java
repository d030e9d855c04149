package com.solvenia.azffg.bean;

/**
 * 语音支持的语言列表，与文本翻译语言列表同形
 */
public class SupprotLanguageBean extends TranslationListBean {
}
