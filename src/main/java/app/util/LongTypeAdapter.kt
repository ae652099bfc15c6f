/*
 * Gson adapter for nullable Long fields that keeps a parse going. read turns each JSON token into
 * a long or into 0, logging what it could not convert, and write puts out 0 in place of null. Each
 * branch of read consumes the value it peeked, so the reader stays in line for the next field.
 */
package app.util

import android.util.Log
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Lenient reader: null, booleans, non-numeric strings and malformed input all become 0 instead
 * of failing the whole parse.
 */
class LongTypeAdapter : TypeAdapter<Long?>() {
    override fun write(out: JsonWriter, d: Long?) {
        try {
            out.value(d ?: 0L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun read(jsonReader: JsonReader): Long? {
        try {
            if (jsonReader.peek() === JsonToken.NULL) {
                jsonReader.nextNull()
                Log.e("TypeAdapter", "null is not a number")
                return 0L
            } else if (jsonReader.peek() === JsonToken.BOOLEAN) {
                Log.e("TypeAdapter", jsonReader.nextBoolean().toString() + " is not a number")
                return 0L
            } else if (jsonReader.peek() === JsonToken.STRING) {
                val data = jsonReader.nextString()
                // "12" gives 12. "1.5" or "abc" throws NumberFormatException, which the outer
                // catch turns into 0 after the string is consumed.
                return data.toLong()
            }
            try {
                return jsonReader.nextLong()
            } catch (e: Exception) {
                jsonReader.skipValue()
                // Tokens that nextLong rejects, such as a fractional 1.5 or an object, are skipped
                // before rethrowing, so later fields still parse.
                throw e
            }
        } catch (e: NumberFormatException) {
            Log.e("TypeAdapter", e.message, e)
        } catch (e: Exception) {
            Log.e("TypeAdapter", e.message, e)
        }
        return 0L
    }
}
