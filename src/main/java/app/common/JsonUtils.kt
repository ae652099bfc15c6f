/*
 * Collects static JSON helpers that turn strings or readers into objects, lists, nested lists and
 * maps, and turn objects back into JSON strings, using two Gson instances built once. Every Gson
 * call is handed to NBSGsonInstrumentation with one of those instances, so each method mostly
 * differs in its target type and its result for null or empty input. Every parse method returns an
 * empty list or a new map for null or "" without calling Gson; fromJson(String, Type) returns null
 * only for "", and the other fromJson variants pass such input on. parseNestedList builds on
 * parseList for each inner array.
 */
package app.common

import adapter.MapTypeAdapter
import app.util.PrimitiveAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.io.Reader
import java.lang.reflect.Type
import java.util.LinkedList

/**
 * JSON工具类
 */

@NBSInstrumented
object JsonUtils {
    /**
     * Shared by every method except parseMapWithTypes, with PrimitiveAdapterFactory registered on
     * it.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(PrimitiveAdapterFactory()).create()

    /**
     * Kept separate so MapTypeAdapter only affects parseMapWithTypes; its token differs from that
     * method's token only in Kotlin nullability, which the Java Type does not carry, so both name
     * Map<String, Object> and the adapter applies.
     */
    private val gsonMap: Gson = GsonBuilder()
        .registerTypeAdapter(
            object : TypeToken<MutableMap<String?, Any?>?>() {

            }.type,
            MapTypeAdapter()
        ).create()

    @JvmStatic
    fun <T> fromJson(reader: Reader?, classOfT: Class<T>): T? {
        val it: Gson = gson
        // Since it is declared as Gson, the !is test is always false, so this call, like the same
        // pattern in every method below, goes to NBSGsonInstrumentation.
        return (if (it !is Gson) it.fromJson<T>(reader, classOfT) else NBSGsonInstrumentation.fromJson(
            it,
            reader,
            classOfT
        ));
    }

    @JvmStatic
    fun <T> fromJson(s: String?, classOfT: Class<T>): T? {
        val it: Gson = gson
        return (if (it !is Gson) it.fromJson<T>(s, classOfT) else NBSGsonInstrumentation.fromJson(
            it,
            s,
            classOfT
        ));
    }

    @JvmStatic
    fun <T> fromJson(s: String?, type: Type?): T? {
        // Only the empty string short-circuits to null; a null s is passed on to the
        // instrumentation call.
        if (s != null && s.isEmpty()) {
            return null
        }
        val it: Gson = gson
        return (if (it !is Gson) it.fromJson<T?>(s, type) else NBSGsonInstrumentation.fromJson(
            it,
            s,
            type
        ));
    }

    /**
     * Follows the same path as fromJson(String, Class), with no extra checks; fromJson3 below does
     * the same.
     */
    @JvmStatic
    fun <T> fromJson2(s: String?, classOfT: Class<T>): T? {
        val it: Gson = gson
        return (if (it !is Gson) it.fromJson<T>(s, classOfT) else NBSGsonInstrumentation.fromJson(
            it,
            s,
            classOfT
        ));
    }

    @JvmStatic
    fun toJson(list: List<Map<String, Any?>>?): String? {
        val it: Gson = gson
        return (if (it !is Gson) it.toJson(list) else NBSGsonInstrumentation.toJson(it, list));
    }


    /**
     * parseStringListOrEmpty below takes the same steps and gives the same empty-input result.
     */
    @JvmStatic
    fun parseStringList(s: String?): List<String>? {
        if (s == null || s.isEmpty()) {
            return emptyList()
        }
        val it: Gson = gson
        val type: Type = object : TypeToken<List<String>>() {

        }.type
        return (if (it !is Gson) it.fromJson<List<String>>(
            s,
            type
        ) else NBSGsonInstrumentation.fromJson(it, s, type));
    }

    @JvmStatic
    fun toJson(map: Map<String, Any?>?): String {
        val it: Gson = gson
        return (if (it !is Gson) it.toJson(map) else NBSGsonInstrumentation.toJson(it, map));
    }

    @JvmStatic
    fun <T> parseLinkedList(s: String?, clazz: Class<T>): LinkedList<T> {
        val list: LinkedList<T> = LinkedList<T>()
        if (s != null && s.length > 0) {
            // getAsJsonArray throws if the top level is not an array, for example an object, so
            // only input like [{...},{...}] works, and each element is deserialized on its own
            // with clazz.
            val array: JsonArray = JsonParser().parse(s).getAsJsonArray()
            for (e in array) {
                val it: Gson = gson
                list.add((if (it !is Gson) it.fromJson<T>(e, clazz) else NBSGsonInstrumentation.fromJson(it, e, clazz)));
            }
        }
        return list
    }

    @JvmStatic
    fun parseMapList(s: String?): List<Map<String, Any?>>? {
        if (s == null || s.isEmpty()) {
            return emptyList()
        }
        val it: Gson = gson
        val type: Type = object : TypeToken<List<Map<String, Any?>>>() {

        }.type
        return (if (it !is Gson) it.fromJson<List<Map<String, Any?>>>(
            s,
            type
        ) else NBSGsonInstrumentation.fromJson(it, s, type));
    }

    @JvmStatic
    fun parseMapArrayList(s: String?): MutableList<MutableMap<String, Any?>>? {
        if (s == null || s.isEmpty()) {
            // A new mutable ArrayList rather than emptyList, so the MutableList return type holds
            // for callers that add to it.
            return ArrayList<MutableMap<String, Any?>>()
        }
        val it: Gson = gson
        val type: Type = object : TypeToken<MutableList<MutableMap<String, Any?>>>() {

        }.type
        return (if (it !is Gson) it.fromJson<MutableList<MutableMap<String, Any?>>>(
            s,
            type
        ) else NBSGsonInstrumentation.fromJson(it, s, type));
    }

    @JvmStatic
    fun parseNestedMapList(s: String?): List<List<Map<String, Any?>>>? {
        if (s == null || s.isEmpty()) {
            return emptyList()
        }
        val it: Gson = gson
        val type: Type = object : TypeToken<List<List<Map<String, Any?>>>>() {

        }.type
        return (if (it !is Gson) it.fromJson<List<List<Map<String, Any?>>>>(
            s,
            type
        ) else NBSGsonInstrumentation.fromJson(it, s, type));
    }

    @JvmStatic
    fun <T> parseNestedList(s: String?, clazz: Class<T>): List<List<T>> {
        if (s == null || s.isEmpty()) {
            return emptyList()
        }
        val nestedList: MutableList<List<T>> = ArrayList<List<T>>()
        // Each outer element is turned back into text and reparsed by parseList, so every element
        // must itself be an array; "[[1,2],[3]]" with Integer gives [[1,2],[3]], and "[]" gives an
        // empty outer list.
        val outerArray: JsonArray = JsonParser().parse(s).getAsJsonArray()
        for (i in outerArray) {
            val innerList: MutableList<T> = parseList<T>(i.toString(), clazz)
            nestedList.add(innerList)
        }
        return nestedList
    }

    @JvmStatic
    fun parseMap(s: String?): MutableMap<String, Any?> {
        // Null or empty input gives a fresh mutable HashMap, so callers may put into the result.
        if (s == null || s.isEmpty()) {
            return HashMap<String, Any?>()
        }
        val it: Gson = gson
        val type: Type = object : TypeToken<MutableMap<String, Any?>?>() {

        }.type
        return (if (it !is Gson) it.fromJson<MutableMap<String, Any?>>(
            s,
            type
        ) else NBSGsonInstrumentation.fromJson(it, s, type));
    }

    @JvmStatic
    fun parseStringMap(s: String?): MutableMap<String?, String?>? {
        if (s == null || s.isEmpty()) {
            return HashMap<String?, String?>()
        }
        val it: Gson = gson
        val type: Type = object : TypeToken<MutableMap<String?, String?>?>() {

        }.type
        // The token declares String? values, so numbers and booleans are read as strings.
        return ((if (it !is Gson) it.fromJson<MutableMap<String?, String?>?>(
            s,
            type
        ) else NBSGsonInstrumentation.fromJson(
            it,
            s,
            type
        )));
    }

    @JvmStatic
    fun parseStringListOrEmpty(s: String?): List<String>? {
        if (s == null || s.isEmpty()) {
            return emptyList<String>()
        }
        val it: Gson = gson
        val type: Type = object : TypeToken<List<String>>() {}.type
        return (if (it !is Gson) it.fromJson<List<String>>(
            s,
            type
        ) else NBSGsonInstrumentation.fromJson(it, s, type));
    }

    @JvmStatic
    fun <T> fromJson3(s: String?, cls: Class<T>): T? {
        val it: Gson = gson
        return (if (it !is Gson) it.fromJson<T>(s, cls) else NBSGsonInstrumentation.fromJson(
            it,
            s,
            cls
        ));
    }

    /**
     * Also called by parseNestedList for each inner array; null or empty input gives an empty
     * ArrayList, and the same array-only rule as parseLinkedList applies.
     */
    @JvmStatic
    fun <T> parseList(s: String?, clazz: Class<T>): ArrayList<T> {
        val list: ArrayList<T> = ArrayList<T>()
        if (s != null && s.length > 0) {
            val array: JsonArray = JsonParser().parse(s).getAsJsonArray()
            for (e in array) {
                val it: Gson = gson
                list.add((if (it !is Gson) it.fromJson<T>(e, clazz) else NBSGsonInstrumentation.fromJson(it, e, clazz)));
            }
        }
        return list
    }

    @JvmStatic
    fun parseMapWithTypes(s: String?): MutableMap<String, Any?> {
        if (s == null || s.isEmpty()) {
            return HashMap<String, Any?>()
        }
        // The only method using gsonMap, so only here does MapTypeAdapter decide how the map is
        // read, unlike parseMap.
        val it: Gson = gsonMap
        val type: Type = object : TypeToken<MutableMap<String, Any?>?>() {

        }.type
        return (if (it !is Gson) it.fromJson<MutableMap<String, Any?>>(
            s,
            type
        ) else NBSGsonInstrumentation.fromJson(it, s, type));
    }

    /**
     * Catch-all overload; an argument statically typed as a List of Maps or a Map resolves to the
     * more specific toJson above, though all of them serialize with the same gson.
     */
    @JvmStatic
    fun toJson(list: Any?): String {
        val it: Gson = gson
        return (if (it !is Gson) it.toJson(list) else NBSGsonInstrumentation.toJson(it, list));
    }
}
