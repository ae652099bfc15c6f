/*
 * Static entry points for JSON encoding and decoding that pass every call straight to the
 * app.common.JsonUtils.INSTANCE object and keep no state of their own. Callers choose a method by
 * the shape they need: one object by Class or Type, an ArrayList, a LinkedList, a nested list, a
 * String map, a general map or a list of maps.
 */
package com.zalnolia.talrarix.common.utils;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * JSON工具类
 *
 * <p>提供JSON序列化和反序列化功能：
 * <ul>
 *   <li>对象转JSON字符串</li>
 *   <li>JSON字符串转对象</li>
 *   <li>支持泛型解析</li>
 *   <li>支持列表和Map解析</li>
 * </ul>
 */
public class JsonUtils {

    /**
     * Every method here delegates to app.common.JsonUtils.INSTANCE. Behaviour on null, blank or
     * malformed JSON is whatever that object does.
     */
    public static String toJsonString(Object obj) {
        return app.common.JsonUtils.INSTANCE.toJson(obj);
    }

    /**
     * A Type can describe a generic target such as List<Foo>, which a Class can't carry. The
     * result's type is not checked here, so a mismatch fails where the caller uses the value.
     */
    public static <T> T fromJsonType(String json, Type type) {
        return app.common.JsonUtils.INSTANCE.fromJson(json, type);
    }

    /**
     * JSON字符串转对象
     *
     * @param json JSON字符串
     * @param cls  目标类型
     * @param <T>  泛型类型
     * @return 对象实例
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return app.common.JsonUtils.INSTANCE.fromJson(json, cls);
    }

    public static <T> T parseFromReader(Reader reader, Class<T> cls) {
        return app.common.JsonUtils.INSTANCE.fromJson(reader, cls);
    }

    /**
     * JSON反序列化对象
     *
     * @param json  json字符串
     * @param clazz 反序列化的类
     * @return 反序列化后的对象
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        // Calls fromJson3, which is a different method from the fromJson that fromJson(String,
        // Class) uses.
        return app.common.JsonUtils.INSTANCE.fromJson3(json, clazz);
    }

    /**
     * JSON反序列化数组
     *
     * @param json  json字符串
     * @param clazz 反序列化的类
     * @return 反序列化后的对象数组
     */
    public static <T> ArrayList<T> parseArrayList(String json, Class<T> clazz) {
        return app.common.JsonUtils.INSTANCE.parseList(json, clazz);
    }

    /**
     * Calls parseStringListOrEmpty, which is a different method from the parseStringList that
     * parseStringList below calls.
     */
    public static List<String> parseStringItems(String json) {
        return app.common.JsonUtils.INSTANCE.parseStringListOrEmpty(json);
    }

    public static Map<String, String> parseStringMap(String json) {
        return app.common.JsonUtils.INSTANCE.parseStringMap(json);
    }

    public static Map<String, Object> parseMap(String json) {
        return app.common.JsonUtils.INSTANCE.parseMap(json);
    }

    public static <T> List<List<T>> parseNestedList(String json, Class<T> clazz) {
        return app.common.JsonUtils.INSTANCE.parseNestedList(json, clazz);
    }

    public static List<List<Map<String, Object>>> parseNestedMapList(String json) {
        return app.common.JsonUtils.INSTANCE.parseNestedMapList(json);
    }

    public static List<Map<String, Object>> parseMapList(String json) {
        return app.common.JsonUtils.INSTANCE.parseMapList(json);
    }

    public static <T> LinkedList<T> parseLinkedList(String promiConclJson, Class<T> clazz) {
        return app.common.JsonUtils.INSTANCE.parseLinkedList(promiConclJson, clazz);
    }

    /**
     * mapToJson, listToJson and toJsonString all call the same toJson.
     */
    public static String mapToJson(Map<String, Object> fileds) {
        return app.common.JsonUtils.INSTANCE.toJson(fileds);
    }

    public static List<String> parseStringList(String jsonStr) {
        return app.common.JsonUtils.INSTANCE.parseStringList(jsonStr);
    }

    public static String listToJson(List<Map<String, Object>> listMap) {
        return app.common.JsonUtils.INSTANCE.toJson(listMap);
    }
}
