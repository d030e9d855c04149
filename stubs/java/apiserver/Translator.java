// Stand-in for the app's API server (the real server can't be had here): word-by-word translation,
// dictionary and pinyin from the small glossary.json beside this file.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Translator {

    /** One glossary entry: the word in zh/en/ja, phonetics (am/br), meanings, forms, core phrases, zh phrases. */
    static class Entry {
        String zh, en, ja, am, br;
        List<String> m, f, c, p;
    }

    static final List<String> LANGS = List.of("zh", "en", "ja");
    final List<Entry> entries;

    Translator() {
        entries = new Gson().fromJson(new InputStreamReader(Translator.class.getResourceAsStream("glossary.json"),
                StandardCharsets.UTF_8), new TypeToken<List<Entry>>() {}.getType());
    }

    /** "zh-Hans", "zh-CN", "zh-CHS" -> zh; "en-US" -> en; "ja-JP" -> ja; empty or "auto" -> detected from text; else null. */
    static String lang(String code, String text) {
        if (code == null || code.isEmpty() || code.equals("auto")) {
            return detect(text);
        }
        String p = code.split("-")[0].toLowerCase();
        return LANGS.contains(p) ? p : null;
    }

    static String detect(String text) {
        boolean han = false;
        for (char ch : text.toCharArray()) {
            if (isKana(ch)) return "ja";
            han |= isHan(ch);
        }
        return han ? "zh" : "en";
    }

    static boolean isHan(char ch) {
        return Character.UnicodeScript.of(ch) == Character.UnicodeScript.HAN;
    }

    static boolean isKana(char ch) {
        Character.UnicodeScript s = Character.UnicodeScript.of(ch);
        return s == Character.UnicodeScript.HIRAGANA || s == Character.UnicodeScript.KATAKANA;
    }

    static boolean isLatin(char ch) {
        return ch < 128 && (Character.isLetterOrDigit(ch) || ch == '\'');
    }

    static String word(Entry e, String lang) {
        return lang.equals("zh") ? e.zh : lang.equals("en") ? e.en : e.ja;
    }

    Entry find(String word, String lang) {
        for (Entry e : entries) {
            String w = word(e, lang);
            if (w != null && w.equalsIgnoreCase(word)) return e;
        }
        return null;
    }

    /** A piece of the source: a word (found in the glossary or not) or the text between words. */
    static class Token {
        final String text;
        final boolean word;
        final Entry entry;

        Token(String text, boolean word, Entry entry) {
            this.text = text;
            this.word = word;
            this.entry = entry;
        }
    }

    /** Splits text into words, matching the longest glossary entries of the source language first. */
    List<Token> tokens(String text, String src) {
        List<Token> out = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            char ch = text.charAt(i);
            if (isLatin(ch)) {
                List<int[]> words = new ArrayList<>();   // up to three following words, for entries like "thank you"
                int j = i;
                while (words.size() < 3 && j < text.length() && isLatin(text.charAt(j))) {
                    int s = j;
                    while (j < text.length() && isLatin(text.charAt(j))) j++;
                    words.add(new int[]{s, j});
                    if (j + 1 < text.length() && text.charAt(j) == ' ' && isLatin(text.charAt(j + 1))) j++;
                    else break;
                }
                Token t = null;
                for (int n = words.size(); n > 0 && t == null; n--) {
                    String w = text.substring(i, words.get(n - 1)[1]);
                    Entry e = src.equals("en") ? find(w, "en") : null;
                    if (e != null || n == 1) t = new Token(w, true, e);
                }
                out.add(t);
                i += t.text.length();
            } else if (isHan(ch) || isKana(ch)) {
                Token t = new Token(String.valueOf(ch), true, null);
                for (int n = Math.min(6, text.length() - i); n > 0; n--) {
                    Entry e = src.equals("en") ? null : find(text.substring(i, i + n), src);
                    if (e != null) {
                        t = new Token(text.substring(i, i + n), true, e);
                        break;
                    }
                }
                out.add(t);
                i += t.text.length();
            } else {
                int s = i;
                while (i < text.length() && !isLatin(text.charAt(i)) && !isHan(text.charAt(i)) && !isKana(text.charAt(i))) i++;
                out.add(new Token(text.substring(s, i), false, null));
            }
        }
        return out;
    }

    /** Translates one line word by word; a word the glossary lacks stays as it is. */
    String translateLine(String line, String src, String dst) {
        if (src.equals(dst)) return line;
        StringBuilder sb = new StringBuilder();
        List<Token> ts = tokens(line, src);
        String prev = null;   // last output word, null after a separator
        for (int k = 0; k < ts.size(); k++) {
            Token t = ts.get(k);
            if (!t.word) {
                boolean between = k > 0 && k + 1 < ts.size() && ts.get(k - 1).entry != null && ts.get(k + 1).entry != null;
                String sep = punctuation(t.text, dst, k + 1 == ts.size());
                if (!(between && !dst.equals("en") && sep.trim().isEmpty())) {
                    sb.append(sep);
                    prev = null;
                }
                continue;
            }
            String w = t.entry == null ? t.text : word(t.entry, dst);
            if (prev != null && (isLatin(prev.charAt(prev.length() - 1)) || dst.equals("en")) && isLatin(w.charAt(0))) {
                sb.append(' ');
            }
            sb.append(w);
            prev = w;
        }
        return dst.equals("en") ? capitalize(sb.toString().trim()) : sb.toString();
    }

    static final String CJK_PUNCT = "，。！？；：、", EN_PUNCT = ",.!?;:,";

    /** Sentence marks follow the target language: "，" becomes ", " in English, ", " becomes "，" in Chinese or Japanese. */
    static String punctuation(String sep, String dst, boolean last) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < sep.length(); i++) {
            char ch = sep.charAt(i);
            int c = CJK_PUNCT.indexOf(ch), e = EN_PUNCT.indexOf(ch);
            boolean ends = i + 1 == sep.length() ? last || sep.length() > 1 : Character.isWhitespace(sep.charAt(i + 1));
            if (dst.equals("en") && c >= 0) {
                sb.append(EN_PUNCT.charAt(c)).append(' ');
            } else if (!dst.equals("en") && e >= 0 && ends) {
                sb.append(CJK_PUNCT.charAt(e));
                while (i + 1 < sep.length() && Character.isWhitespace(sep.charAt(i + 1))) i++;
            } else {
                sb.append(ch);
            }
        }
        return sb.toString().replaceAll(" {2,}", " ");
    }

    /** Capital letter at the start of the line and of each sentence. */
    static String capitalize(String s) {
        StringBuilder sb = new StringBuilder(s);
        boolean start = true;
        for (int i = 0; i < sb.length(); i++) {
            char ch = sb.charAt(i);
            if (start && Character.isLetter(ch)) sb.setCharAt(i, Character.toUpperCase(ch));
            if (!Character.isWhitespace(ch)) start = ".!?".indexOf(ch) >= 0;
        }
        return sb.toString();
    }

    /** Translates line by line; each line but the last keeps its "\n", so the app can join the list as is. */
    List<String> translate(String text, String src, String dst) {
        List<String> out = new ArrayList<>();
        String[] lines = text.split("\n", -1);
        for (int k = 0; k < lines.length; k++) {
            out.add(translateLine(lines[k], src, dst) + (k + 1 < lines.length ? "\n" : ""));
        }
        return out;
    }

    /** Han characters to pinyin with tone marks, syllables apart; anything else is kept. */
    static String pinyin(String text) {
        HanyuPinyinOutputFormat f = new HanyuPinyinOutputFormat();
        f.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        f.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
        f.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        StringBuilder sb = new StringBuilder();
        boolean lastHan = false;
        for (char ch : text.toCharArray()) {
            String[] py = null;
            try {
                py = isHan(ch) ? PinyinHelper.toHanyuPinyinStringArray(ch, f) : null;
            } catch (Exception e) {
                py = null;
            }
            if (py != null && py.length > 0) {
                if (lastHan) sb.append(' ');
                sb.append(py[0]);
                lastHan = true;
            } else {
                sb.append(ch);
                lastHan = false;
            }
        }
        // pinyin4j marks the third tone with a breve; pinyin uses the caron
        return sb.toString().replace('ă', 'ǎ').replace('ĕ', 'ě').replace('ĭ', 'ǐ').replace('ŏ', 'ǒ').replace('ŭ', 'ǔ');
    }

    /** One row of the dictionary reply (TakingWorKBean.ListBean): zh rows carry pinyin and phrases, others phonetics and forms. */
    Map<String, Object> row(Entry e, String lang) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("wordName", word(e, lang));
        if (lang.equals("zh")) {
            r.put("pinYin", pinyin(e.zh));
            r.put("listSymbols", e.p == null ? List.of() : e.p);
        } else {
            r.put("phAm", e.am == null ? "" : e.am);
            r.put("phEn", e.br == null ? "" : e.br);
            r.put("listMeans", lines(e.m));
            r.put("listExchange", lines(e.f));
            r.put("listCore", lines(e.c));
        }
        return r;
    }

    /** The app joins these lists without a separator, so each item but the last ends with "\n". */
    static List<String> lines(List<String> l) {
        List<String> out = new ArrayList<>();
        if (l == null) return out;
        for (int k = 0; k < l.size(); k++) out.add(l.get(k) + (k + 1 < l.size() ? "\n" : ""));
        return out;
    }
}
