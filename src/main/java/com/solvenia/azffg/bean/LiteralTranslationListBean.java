package com.solvenia.azffg.bean;

/**
 * 支持音译的语言（APIService.getLiteralTran 的返回；app 不调用它，故无字段）
 */
public class LiteralTranslationListBean {
}
