/*
 * Orders airport maps by their sort key, ignoring case, and breaks ties by the pinyin of
 * airPortName, also ignoring case.
 */
package com.neu.airchina.comparator;

import com.neu.airchina.common.PinyinUtils;

import java.util.Comparator;
import java.util.Map;

/**
 * 城市按拼音排序：先按首字母sort，再按机场名airPortName的拼音
 */
public class PinyinComparator implements Comparator<Map<String, Object>> {

    /**
     * A missing key reads as the empty string, which sorts before any non-empty value.
     */
    private static String valueOf(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? "" : value.toString();
    }

    @Override
    public int compare(Map<String, Object> left, Map<String, Object> right) {
        int result = valueOf(left, "sort").compareToIgnoreCase(valueOf(right, "sort"));
        if (result != 0) {
            return result;
        }
        // The pinyin is converted on each comparison and not cached. Equal names give 0, so those
        // maps keep their relative order under a stable sort.
        return PinyinUtils.toPinyin(valueOf(left, "airPortName"))
                .compareToIgnoreCase(PinyinUtils.toPinyin(valueOf(right, "airPortName")));
    }
}
