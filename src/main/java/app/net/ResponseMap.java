/*
 * Insertion-ordered map from String keys, used both to build request parameters and to read parsed
 * JSON replies. The put* helpers store numbers as strings, and most getters read through
 * getString. getString returns strings as they are, turns other values into JSON text, and gives
 * "" or the default for missing keys; the typed getters then parse that text. The JSON parse
 * factories return an empty map instead of null, so callers can read fields without null checks.
 */
package app.net;

import app.util.SignUtils;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ResponseMap extends LinkedHashMap<String, Object> {

    public static String mapToQueryString(Map<String, Object> map) {
        return SignUtils.buildQuery(map, false);
    }

    public static ResponseMap empty() {
        return new ResponseMap();
    }

    public static ResponseMap fromReader(Reader reader) {
        final ResponseMap responseMap = JsonUtils.parseFromReader(reader, ResponseMap.class);
        // A null parse result becomes an empty map, so getString on it yields "".
        return responseMap == null ? empty() : responseMap;
    }

    public static ResponseMap fromJson(String s) {
        final ResponseMap responseMap = JsonUtils.fromJson(s, ResponseMap.class);
        return responseMap == null ? empty() : responseMap;
    }

    public static ResponseMap fromQueryString(String query) {
        final ResponseMap result = empty();

        // Each pair must contain '=', or substring throws. The value is everything after the first
        // '=', e.g. "a=1&b=x=y" gives a "1" and b "x=y". No URL decoding is done, and a repeated
        // key keeps its last value.
        final String[] split = query.split("&");
        for (String pair : split) {
            final String key = pair.substring(0, pair.indexOf("="));
            final String value = pair.substring(pair.indexOf("=") + 1);

            result.putString(key, value);
        }

        return result;
    }

    /**
     * 将Map转为Json
     *
     * @return Json String
     */
    public String toJsonString() {
        return JsonUtils.toJsonString(this);
    }

    /**
     * 将Map转为QueryString
     *
     * @return QueryString ("a=1&b=2")
     */
    public String toQueryString() {
        return mapToQueryString(this);
    }

    /**
     * 获取key指向的布尔值
     *
     * @param key key
     * @return 布尔值
     */
    public boolean getBoolean(String key) {
        try {
            // parseBoolean never throws; it gives true only for "true" in any case, and a missing
            // key yields false.
            return Boolean.parseBoolean(getString(key));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取key指向的状态码
     *
     * @return 状态码
     */
    public String getCode() {
        return getString("code");
    }

    /**
     * 获取key指向的数值
     *
     * @param key key
     * @return 双精度值
     */
    public double getDouble(String key) {
        try {
            // A missing key gives "", which fails to parse and returns 0; "3.7" gives 3.7.
            return Double.parseDouble(getString(key));
        } catch (Exception e) {
            return 0;
        }
    }

    public int getInt(String key) {
        try {
            // Truncates through double: "3.9" gives 3 and "-2.5" gives -2, while values past the
            // int range clamp to Integer.MAX_VALUE or MIN_VALUE.
            return (int) getDouble(key);
        } catch (Exception e) {
            return 0;
        }
    }

    public <T> ArrayList<T> getObjectList(String key, Class<T> elementClass) {
        // The stored value is first turned into JSON text by getString, then parsed as a list of
        // elementClass.
        return JsonUtils.parseArrayList(getString(key), elementClass);
    }

    public List<ResponseMap> getResponseList(String key) {
        return JsonUtils.parseArrayList(getString(key), ResponseMap.class);
    }

    public long getLong(String key) {
        try {
            // Parsed as double, so precision above 2^53 is lost, e.g. "9007199254740993" gives
            // 9007199254740992.
            return (long) getDouble(key);
        } catch (Exception e) {
            return 0;
        }
    }

    public ResponseMap getMap(String key) {
        // A nested value is turned back into JSON text and parsed again into a fresh map.
        return JsonUtils.fromJson(getString(key), ResponseMap.class);
    }

    /**
     * 获取key指向的实体类
     *
     * @param key         key
     * @param elementType 转化的实体类
     * @return 转化好的实体类
     */
    public <T> T getObject(String key, Class<T> elementType) {
        return JsonUtils.fromJson(getString(key), elementType);
    }

    /**
     * 将指定值, 转成特定类
     *
     * @param key 指定值
     * @param t   转成的类
     * @param <T> 转成的类
     * @return 转化好的对象
     */
    public <T> T getTypedObject(String key, Type t) {
        return JsonUtils.fromJsonType(getString(key), t);
    }

    /**
     * 获取key指向的信息
     *
     * @return 返回信息
     */
    public String getMsg() {
        return getString("msg");
    }

    /**
     * 获取key指向的json字符串
     *
     * @param key key
     * @return json字符串
     */
    public String getString(String key, String... defaultValue) {
        // Only the first default is used. A non-String value, such as a nested map from a parsed
        // reply, is returned as its JSON text.
        Object value = get(key);
        if (value == null) {
            if (defaultValue != null && defaultValue.length > 0) {
                return defaultValue[0];
            } else {
                return "";
            }
        } else if (value instanceof String) {
            return (String) value;
        } else {
            return JsonUtils.toJsonString(value);
        }
    }

    /**
     * 判断是否为成功的返回值
     *
     * @return 是否为00000000
     */
    public boolean isSuccess() {
        // Accepts only "00000000"; sendRequest also treats "0" as success.
        return StringUtils.contentEquals2(getString("code"), "00000000");
    }

    public ResponseMap putDouble(String key, double value) {
        // Stored as text, so putDouble("d", 1.5) stores "1.5", and getDouble parses it back.
        putString(key, String.valueOf(value));
        return this;
    }

    public ResponseMap putFloat(String key, float value) {
        putString(key, String.valueOf(value));
        return this;
    }

    public ResponseMap putInt(String key, int value) {
        putString(key, String.valueOf(value));
        return this;
    }

    public ResponseMap putLong(String key, long value) {
        putString(key, String.valueOf(value));
        return this;
    }

    public ResponseMap putMap(String key, ResponseMap value) {
        super.put(key, value);
        return this;
    }

    public ResponseMap putCharSequence(String key, CharSequence value) {
        // A null value becomes the string "null", which is stored.
        putString(key, String.valueOf(value));
        return this;
    }

    public ResponseMap putString(String key, String value) {
        // A null key or value is ignored here, while putMap and putList call super.put directly
        // and do store nulls.
        if (key != null && value != null) {
            super.put(key, value);
        }
        return this;
    }

    public ResponseMap putList(String key, List<ResponseMap> value) {
        super.put(key, value);
        return this;
    }
}
