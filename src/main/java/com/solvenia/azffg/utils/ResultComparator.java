package com.solvenia.azffg.utils;

import com.solvenia.azffg.bean.PictureTranslationBean;

import java.util.Comparator;

/**
 * Orders the language groups by the first pinyin letter of their names, "#" last; names with the
 * same letter follow their full pinyin.
 */
public class ResultComparator implements Comparator<PictureTranslationBean.ListLangBean> {

    @Override
    public int compare(PictureTranslationBean.ListLangBean o1, PictureTranslationBean.ListLangBean o2) {
        String alpha1 = PinYinStringHelper.getAlpha(o1.getName());
        String alpha2 = PinYinStringHelper.getAlpha(o2.getName());
        if (alpha1.equals(alpha2)) {
            return PinYinStringHelper.getPingYin(o1.getName()).compareTo(PinYinStringHelper.getPingYin(o2.getName()));
        } else if (alpha1.equals("#")) {
            return 1;
        } else if (alpha2.equals("#")) {
            return -1;
        }
        return alpha1.compareTo(alpha2);
    }
}
