// Stand-in for the app's API server (the real server can't be had here): word-by-word translation,
// dictionary and pinyin from the small glossary.json beside this file.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

class Translator {

    /** One glossary entry: the word in zh/en/ja, phonetics (am/br), meanings, forms, core phrases, zh phrases. */
    static class Entry {
        String zh, en, ja, am = "", br = "";
        List<String> m = List.of(), f = List.of(), c = List.of(), p = List.of();
    }

    /** A piece of a line: a glossary word (with its entry), an unknown word, or what stands between words. */
    record Token(String text, Entry entry) {
    }

    static final String CJK_MARKS = "，。！？；：、", EN_MARKS = ",.!?;:,", CJK = "[\\p{IsHan}\\p{IsHiragana}\\p{IsKatakana}]";
    static final Pattern CJK_MARK = Pattern.compile("[" + CJK_MARKS + "]\\s*");
    static final Pattern EN_MARK = Pattern.compile("([,.!?;:])(\\s+|$)");
    static final Pattern CJK_SPACE = Pattern.compile("(?<=" + CJK + ")\\s+(?=" + CJK + ")");
    static final Pattern SENTENCE = Pattern.compile("(^|[.!?] )(\\p{Ll})");

    final List<Entry> entries = new Gson().fromJson(new InputStreamReader(Translator.class.getResourceAsStream("glossary.json"),
            StandardCharsets.UTF_8), new TypeToken<List<Entry>>() {}.getType());

    /** "zh-Hans", "zh-CN" -> zh; "en-US" -> en; "ja-JP" -> ja. */
    static String lang(String code) {
        return code.split("-")[0].toLowerCase();
    }

    static String detect(String text) {
        if (text.chars().anyMatch(ch -> isCjk((char) ch) && !isHan((char) ch))) return "ja";
        return text.chars().anyMatch(ch -> isHan((char) ch)) ? "zh" : "en";
    }

    static boolean isHan(char ch) {
        return Character.UnicodeScript.of(ch) == Character.UnicodeScript.HAN;
    }

    /** Han or kana. */
    static boolean isCjk(char ch) {
        Character.UnicodeScript s = Character.UnicodeScript.of(ch);
        return s == Character.UnicodeScript.HAN || s == Character.UnicodeScript.HIRAGANA || s == Character.UnicodeScript.KATAKANA;
    }

    static boolean isLatin(char ch) {
        return ch < 128 && (Character.isLetterOrDigit(ch) || ch == '\'');
    }

    static String word(Entry e, String lang) {
        return lang.equals("zh") ? e.zh : lang.equals("en") ? e.en : e.ja;
    }

    Entry find(String word, String lang) {
        for (Entry e : entries) {
            if (word(e, lang).equalsIgnoreCase(word)) return e;
        }
        return null;
    }

    /**
     * Splits a line, taking the longest glossary word of the source language at each place (a Latin one
     * only as whole words, so "thank you" but not the "a" of "cat"); else a Latin word, one Han or kana
     * character, or a run of other characters.
     */
    List<Token> tokens(String line, String src) {
        List<Token> out = new ArrayList<>();
        for (int i = 0, end; i < line.length(); i = end) {
            Entry best = null;
            int len = 0;
            for (Entry e : entries) {
                String w = word(e, src);
                int to = i + w.length();
                if (w.length() > len && line.regionMatches(true, i, w, 0, w.length())
                        && !(to < line.length() && isLatin(line.charAt(to)) && isLatin(w.charAt(w.length() - 1)))) {
                    best = e;
                    len = w.length();
                }
            }
            end = i + Math.max(len, 1);
            if (best == null && !isCjk(line.charAt(i))) {
                boolean latin = isLatin(line.charAt(i));
                while (end < line.length() && isLatin(line.charAt(end)) == latin && !isCjk(line.charAt(end))) end++;
            }
            out.add(new Token(line.substring(i, end), best));
        }
        return out;
    }

    /** Translates line by line, word by word; a word the glossary lacks stays as it is. */
    String translate(String text, String src, String dst) {
        List<String> out = new ArrayList<>();
        for (String line : text.split("\n", -1)) {
            out.add(src.equals(dst) ? line : translateLine(line, src, dst));
        }
        return String.join("\n", out);
    }

    /** Sentence marks and spaces follow the target language; English starts each sentence with a capital. */
    String translateLine(String line, String src, String dst) {
        StringBuilder sb = new StringBuilder();
        for (Token t : tokens(line, src)) {
            String w = t.entry() == null ? t.text() : word(t.entry(), dst);
            if (sb.length() > 0 && isLatin(sb.charAt(sb.length() - 1)) && isLatin(w.charAt(0))) sb.append(' ');
            sb.append(w);
        }
        if (!dst.equals("en")) {
            String s = EN_MARK.matcher(sb).replaceAll(m -> String.valueOf(CJK_MARKS.charAt(EN_MARKS.indexOf(m.group(1)))));
            return CJK_SPACE.matcher(s).replaceAll("");
        }
        String s = CJK_MARK.matcher(sb).replaceAll(m -> EN_MARKS.charAt(CJK_MARKS.indexOf(m.group().charAt(0))) + " ");
        return SENTENCE.matcher(s.replaceAll(" +", " ").trim()).replaceAll(m -> m.group(1) + m.group(2).toUpperCase());
    }

    /** Han characters to pinyin with tone marks, syllables apart; anything else is kept. */
    static String pinyin(String text) throws BadHanyuPinyinOutputFormatCombination {
        HanyuPinyinOutputFormat f = new HanyuPinyinOutputFormat();
        f.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        f.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
        StringBuilder sb = new StringBuilder();
        boolean lastHan = false;
        for (char ch : text.toCharArray()) {
            String[] py = PinyinHelper.toHanyuPinyinStringArray(ch, f);   // null or empty for anything but Han
            boolean han = py != null && py.length > 0;
            if (han && lastHan) sb.append(' ');
            sb.append(han ? py[0] : String.valueOf(ch));
            lastHan = han;
        }
        // pinyin4j marks the third tone with a breve; pinyin uses the caron
        return sb.toString().replace('ă', 'ǎ').replace('ĕ', 'ě').replace('ĭ', 'ǐ').replace('ŏ', 'ǒ').replace('ŭ', 'ǔ');
    }

    /** One row of the dictionary reply (TakingWorKBean.ListBean): zh rows carry pinyin and phrases, others phonetics and forms. */
    Map<String, Object> row(Entry e, String lang) throws BadHanyuPinyinOutputFormatCombination {
        return lang.equals("zh")
                ? Map.of("wordName", e.zh, "pinYin", pinyin(e.zh), "listSymbols", e.p)
                : Map.of("wordName", word(e, lang), "phAm", e.am, "phEn", e.br,
                        "listMeans", lines(e.m), "listExchange", lines(e.f), "listCore", lines(e.c));
    }

    /** The app joins these lists without a separator: one item, a line each. */
    static List<String> lines(List<String> l) {
        return l.isEmpty() ? l : List.of(String.join("\n", l));
    }
}
