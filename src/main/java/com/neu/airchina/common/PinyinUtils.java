package com.neu.airchina.common;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * 汉字转拼音，非汉字原样保留
 */
public class PinyinUtils {

    public static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        return Pinyin.toPinyin(text, "");
    }

    // Other names the pages use for toPinyin
    public static String getPinyin(String text) { return toPinyin(text); }
}
