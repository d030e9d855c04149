package com.solvenia.azffg.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of Chinese names through pinyin4j; characters without pinyin are kept as they are.
 */
public class PinYinStringHelper {

    /**
     * Lower case without tones, e.g. "英语 - English" gives "yingyu - English".
     */
    public static String getPingYin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder output = new StringBuilder();
        try {
            for (char c : inputString.toCharArray()) {
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                // Characters that pinyin4j does not know give null or, for some, an empty array.
                output.append(pinyin == null || pinyin.length == 0 ? String.valueOf(c) : pinyin[0]);
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return output.toString();
    }

    /**
     * The upper-case first letter of the pinyin ("英语 - English" gives "Y"), or "#" when it is no
     * letter A-Z.
     */
    public static String getAlpha(String inputString) {
        String pinyin = getPingYin(inputString).trim();
        return pinyin.matches("[a-zA-Z].*") ? pinyin.substring(0, 1).toUpperCase() : "#";
    }
}
