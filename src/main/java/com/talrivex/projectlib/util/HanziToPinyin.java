package com.talrivex.projectlib.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns Chinese text into pinyin for sorting and searching contacts. Each Chinese character
 * gives its first reading, in lowercase without tones (through pinyin4j); each run of other
 * letters or digits is kept,
 * lowercased, as one part; blanks and other signs are dropped.
 */
public class HanziToPinyin {

    private static HanziToPinyin instance;

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private HanziToPinyin() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static synchronized HanziToPinyin getInstance() {
        if (instance == null) {
            instance = new HanziToPinyin();
        }
        return instance;
    }

    /**
     * Returns {full pinyin, initials, first letter}, e.g. "张三" gives {"zhangsan", "zs", "z"};
     * all three are "" for text with no letters or digits.
     */
    public String[] getPinYinAndFirstSpell(String text) {
        Object[] rets = formatPinyin(text);
        StringBuilder pinyin = new StringBuilder();
        for (String part : (String[]) rets[0]) {
            pinyin.append(part);
        }
        return new String[]{pinyin.toString(), (String) rets[1], (String) rets[2]};
    }

    /**
     * Returns {String[] the parts, String initials, String first letter}, e.g. "刘德华" gives
     * {{"liu", "de", "hua"}, "ldh", "l"}.
     */
    public Object[] formatPinyin(String text) {
        List<String> parts = new ArrayList<>();
        if (text != null) {
            StringBuilder run = new StringBuilder();
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                    addPart(parts, run);
                    run.append(toPinyin(c));
                    addPart(parts, run);
                } else if (Character.isLetterOrDigit(c)) {
                    run.append(Character.toLowerCase(c));
                } else {
                    addPart(parts, run);
                }
            }
            addPart(parts, run);
        }
        StringBuilder abbr = new StringBuilder();
        for (String part : parts) {
            abbr.append(part.charAt(0));
        }
        String firstAbbr = abbr.length() > 0 ? abbr.substring(0, 1) : "";
        return new Object[]{parts.toArray(new String[0]), abbr.toString(), firstAbbr};
    }

    private String toPinyin(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            return readings != null && readings.length > 0 ? readings[0] : "";
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return "";
        }
    }

    private static void addPart(List<String> parts, StringBuilder run) {
        String part = run.toString().trim();
        if (part.length() > 0) {
            parts.add(part);
        }
        run.setLength(0);
    }
}
