package com.zalnolia.talrarix.common.utils;

import java.util.ArrayList;

/**
 * JSON解析: the parsers of JsonUtils, plus the names some callers use.
 */
public class GsonUtils extends JsonUtils {

    public static String toJson(Object obj) {
        return toJsonString(obj);
    }

    public static <T> ArrayList<T> fromJsonList(String json, Class<T> clazz) {
        return parseArrayList(json, clazz);
    }
}
