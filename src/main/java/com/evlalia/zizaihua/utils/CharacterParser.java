/*
 * Turns Chinese text into pinyin with one shared pinyin4j output format, set up in the private
 * constructor. getInstance hands out the one eagerly created instance.
 */
package com.evlalia.zizaihua.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Chinese text to pinyin, through pinyin4j.
 */
public class CharacterParser {
    private static final CharacterParser instance = new CharacterParser();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so 绿 gives "lv".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static CharacterParser getInstance() {
        return instance;
    }

    /**
     * Lower-case pinyin without tones, e.g. "北京市" gives "beijingshi". A character with several
     * readings takes the first one pinyin4j lists; any other character is kept as it is.
     */
    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        try {
            for (char c : chs.toCharArray()) {
                // Returns null for a character with no pinyin, such as a letter or digit, and may
                // list several readings for one character.
                String[] py = PinyinHelper.toHanyuPinyinStringArray(c, format);
                sb.append(py == null || py.length == 0 ? String.valueOf(c) : py[0]);
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // The format is fixed in the constructor, so the checked exception is rethrown
            // unchecked and callers need no try.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
