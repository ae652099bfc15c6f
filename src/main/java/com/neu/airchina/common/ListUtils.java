/*
 * Reads the server's lists of maps. It can pull one field from every row as text, find a field of
 * the first row whose key field matches, keep the matching rows, or give a row's position. Lookups
 * go through findValue, which returns "" for a null list, a null value or no match, and through
 * indexOf, which returns -1 in those cases. The other names only call getValues or getNameByCode.
 */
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
        // A null list gives an empty list, not null, so callers can loop over the result without
        // checking.
        if (list == null) {
            return values;
        }
        for (Map<String, ?> item : list) {
            // Null rows and missing keys add "", so the result has one entry per row and positions
            // line up: [{k:"A"}, null, {}] gives ["A", "", ""].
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

    /**
     * 证件类型列表中按证件代码(credentialID)找出证件名称(credentialType)，找不到时为空串
     */
    public static String getNameByCode(List<? extends Map<String, ?>> list, String code) {
        // Codes are compared as text, so a numeric credentialID 1 matches "1".
        return findValue(list, "credentialID", code, "credentialType");
    }

    // Other names the pages use for getNameByCode
    public static String getCredentialName(List<? extends Map<String, ?>> list, String code) { return getNameByCode(list, code); }
    public static String nameForCode(List<? extends Map<String, ?>> list, String code) { return getNameByCode(list, code); }
    public static String findCredentialName(List<? extends Map<String, ?>> list, String code) { return getNameByCode(list, code); }
    public static String findName(List<? extends Map<String, ?>> list, String code) { return getNameByCode(list, code); }

    /**
     * 州/国家的名称列表: type 0 取中文名(name_zh), 其他取英文名(name_en)
     */
    public static List<String> getNames(List<? extends Map<String, ?>> list, int type) {
        // Any type other than 0, such as 1 or -1, gives the English names.
        return getValues(list, type == 0 ? "name_zh" : "name_en");
    }

    /**
     * 航空公司列表中按公司代码(companyId)找出公司名称, 找不到时为空串
     */
    public static String getCompanyName(List<? extends Map<String, ?>> list, String companyId) {
        return findValue(list, "companyId", companyId, "companyName");
    }

    /**
     * 航空公司列表中按公司代码(companyId)找出常旅客计划, 找不到时为空串
     */
    public static String getProgramName(List<? extends Map<String, ?>> list, String companyId) {
        // This is the same lookup as getCompanyName but reads frequentFlyerProgram.
        return findValue(list, "companyId", companyId, "frequentFlyerProgram");
    }

    /**
     * 取出key的值等于value、且valueKey有值的数据，顺序不变
     */
    public static List<Map<String, Object>> filterList(List<Map<String, Object>> list, String valueKey, String key,
                                                       String value) {
        List<Map<String, Object>> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (Map<String, Object> item : list) {
            // The row needs a non-null valueKey and key; its key is compared as text, so "1"
            // matches an Integer 1, and a null value never matches.
            if (item != null && item.get(valueKey) != null && item.get(key) != null
                    && item.get(key).toString().equals(value)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * 按id找出该条数据的说明(detail)，找不到时为空串
     */
    public static String getDetailById(List<? extends Map<String, ?>> list, String id) {
        return findValue(list, "id", id, "detail");
    }

    /** The valueKey of the first entry whose key equals value, as text; "" when none. */
    private static String findValue(List<? extends Map<String, ?>> list, String key, String value, String valueKey) {
        // A null list or value gives "" without searching.
        if (list == null || value == null) {
            return "";
        }
        for (Map<String, ?> item : list) {
            // The first matching row wins; if its valueKey is missing the result is "", and later
            // rows with the same key are not checked.
            if (item != null && item.get(key) != null && value.equals(item.get(key).toString())) {
                Object result = item.get(valueKey);
                return result == null ? "" : result.toString();
            }
        }
        return "";
    }

    /** The position of the row whose "companyId" is the given one, -1 if none. */
    public static int getProgramIndex(List<? extends Map<String, ?>> list, String companyId) {
        return indexOf(list, "companyId", companyId);
    }

    /** The position of the row whose "credentialID" is the given credential type, -1 if none. */
    public static int getCredentialIndex(List<? extends Map<String, ?>> list, String code) {
        return indexOf(list, "credentialID", code);
    }

    private static int indexOf(List<? extends Map<String, ?>> list, String key, String value) {
        if (list == null || value == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            // The key's value is compared as text through String.valueOf, so companyId 3 matches
            // "3"; the first match is returned.
            if (value.equals(String.valueOf(list.get(i).get(key)))) {
                return i;
            }
        }
        return -1;
    }
}
