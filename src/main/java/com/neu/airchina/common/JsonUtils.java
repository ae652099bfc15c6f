package com.neu.airchina.common;

import java.util.List;
import java.util.Map;

/**
 * The app's JSON helper (com.zalnolia.talrarix.common.utils.JsonUtils) with the names these pages
 * use: replies read as maps, lists of maps or beans, and values written as JSON text.
 */
public class JsonUtils extends com.zalnolia.talrarix.common.utils.JsonUtils {

    /** A JSON array of objects as a list of maps. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<Map<String, Object>> parseList(String json) {
        return (List) parseArrayList(json, Map.class);
    }

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        return parseArrayList(json, clazz);
    }

    public static String toJson(Object value) {
        return toJsonString(value);
    }

    // Other names the pages use
    public static Map<String, Object> jsonToMap(String json) { return parseMap(json); }
    public static Map<String, Object> parseToMap(String json) { return parseMap(json); }
    public static List<Map<String, Object>> jsonToList(String json) { return parseList(json); }
    public static List<Map<String, Object>> parseMapList(String json) { return parseList(json); }
    public static List<Map<String, Object>> jsonArrayToList(String json) { return parseList(json); }
    public static <T> List<T> parseArray(String json, Class<T> clazz) { return parseList(json, clazz); }
    public static <T> List<T> toBeanList(String json, Class<T> clazz) { return parseList(json, clazz); }
    public static <T> T toBean(String json, Class<T> clazz) { return fromJson(json, clazz); }
    public static String mapToJson(Object value) { return toJsonString(value); }
    public static Map<String, Object> toMap(String json) { return parseMap(json); }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <V> List<Map<String, V>> toMapList(String json) { return (List) parseList(json); }
    public static List<String> toStringList(String json) { return parseStringList(json); }
    public static <T> List<T> toList(String json, Class<T> clazz) { return parseList(json, clazz); }

    /** A JSON array as a list of its values, objects read as maps. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> List<T> toList(String json) { return (List) parseList(json); }
}
