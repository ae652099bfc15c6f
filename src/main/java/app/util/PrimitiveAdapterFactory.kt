/*
 * Supplies a custom Gson adapter for float, int, long and double, in both primitive and boxed
 * forms. For any other type it returns null, which makes Gson use its other factories.
 */
package app.util

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * 文件用途：为 Float / Int / Long / Double 类型提供自定义 TypeAdapter
 */
class PrimitiveAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Both the primitive and the boxed class are checked, because a Kotlin number may appear
        // to Gson as either one, for example int or java.lang.Integer.
        val rawType = type.rawType
        return if (rawType == Float::class.javaPrimitiveType ||
            rawType == Float::class.javaObjectType) {
            // A new adapter is made on each call. The cast is unchecked and relies on the rawType
            // match above.
            FloatTypeAdapter() as TypeAdapter<T>
        } else if (rawType == Int::class.javaPrimitiveType ||
            rawType == Int::class.javaPrimitiveType || rawType == Int::class.javaObjectType) {
            IntegerTypeAdapter() as TypeAdapter<T>
        } else if (rawType == Long::class.javaPrimitiveType ||
            rawType == Long::class.javaObjectType) {
            LongTypeAdapter() as TypeAdapter<T>
        } else if (rawType == Double::class.javaPrimitiveType ||
            rawType == Double::class.javaObjectType) {
            DoubleTypeAdapter() as TypeAdapter<T>
        } else {
            // null tells Gson this factory does not handle the type.
            null
        }
    }
}
