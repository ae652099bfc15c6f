package com.neu.airchina.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 列表数据的处理
 */
public class ListUtils {

    /**
     * 取出每条数据中key对应的值，没有的记为空串
     */
    public static List<String> getValues(List<? extends Map<String, ?>> list, String key) {
        List<String> values = new ArrayList<>();
        if (list == null) {
            return values;
        }
        for (Map<String, ?> item : list) {
            Object value = item == null ? null : item.get(key);
            values.add(value == null ? "" : value.toString());
        }
        return values;
    }

    // Other names the pages use for getValues
    public static List<String> extractValues(List<? extends Map<String, ?>> list, String key) { return getValues(list, key); }
    public static List<String> getValueList(List<? extends Map<String, ?>> list, String key) { return getValues(list, key); }
    public static List<String> getStringValues(List<? extends Map<String, ?>> list, String key) { return getValues(list, key); }
    public static List<String> extractField(List<? extends Map<String, ?>> list, String key) { return getValues(list, key); }
}
