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
    public static List<String> f(List<? extends Map<String, ?>> list, String key) { return getValues(list, key); }

    /**
     * 证件类型列表中按证件代码(credentialID)找出证件名称(credentialType)，找不到时为空串
     */
    public static String getNameByCode(List<? extends Map<String, ?>> list, String code) {
        if (list == null || code == null) {
            return "";
        }
        for (Map<String, ?> item : list) {
            if (item != null && item.get("credentialID") != null && code.equals(item.get("credentialID").toString())) {
                Object name = item.get("credentialType");
                return name == null ? "" : name.toString();
            }
        }
        return "";
    }

    // Other names the pages use for getNameByCode
    public static String getCredentialName(List<? extends Map<String, ?>> list, String code) { return getNameByCode(list, code); }
    public static String nameForCode(List<? extends Map<String, ?>> list, String code) { return getNameByCode(list, code); }
    public static String findCredentialName(List<? extends Map<String, ?>> list, String code) { return getNameByCode(list, code); }
    public static String findName(List<? extends Map<String, ?>> list, String code) { return getNameByCode(list, code); }
    public static String a(List<? extends Map<String, ?>> list, String code) { return getNameByCode(list, code); }
}
