// Stand-in for TinyPinyin's com.github.promeg.pinyinhelper.Pinyin (the library is not served by Maven Central).
// The pinyin comes from the ICU transliterator that Android ships (android.icu, "Han-Latin").
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

/** Chinese characters to upper-case pinyin without tones; other characters stay as they are. */
public final class Pinyin {
    private static Transliterator sTransliterator;

    private Pinyin() {
    }

    private static synchronized Transliterator transliterator() {
        if (sTransliterator == null) {
            sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        }
        return sTransliterator;
    }

    public static boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
    }

    /** The pinyin of a Chinese character, else the character itself. */
    public static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        return transliterator().transliterate(String.valueOf(c)).trim();
    }

    /** Each character converted by toPinyin(char), joined with separator between them. */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.length() == 0) {
            return str;
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (i > 0) {
                result.append(separator);
            }
            result.append(toPinyin(str.charAt(i)));
        }
        return result.toString();
    }
}
