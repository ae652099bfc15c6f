/*
 * Gson adapter for nullable Float fields that keeps a parse going. read turns each JSON token into
 * a float or into 0, logging what it could not convert, and write puts out 0 in place of null.
 * Each branch of read consumes the value it peeked, so the reader stays in line for the next
 * field.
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
class FloatTypeAdapter : TypeAdapter<Float?>() {
    override fun write(out: JsonWriter, d: Float?) {
        try {
            out.value(d ?: 0f)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun read(jsonReader: JsonReader): Float? {
        try {
            if (jsonReader.peek() === JsonToken.NULL) {
                jsonReader.nextNull()
                Log.e("TypeAdapter", "null is not a number")
                return 0f
            } else if (jsonReader.peek() === JsonToken.BOOLEAN) {
                Log.e("TypeAdapter", jsonReader.nextBoolean().toString() + " is not a number")
                return 0f
            } else if (jsonReader.peek() === JsonToken.STRING) {
                val data = jsonReader.nextString()
                // A quoted number such as "1.5" gives 1.5. Text such as "abc" throws
                // NumberFormatException, which the outer catch turns into 0; the string has
                // already been consumed by then.
                return data.toFloat()
            }
            try {
                return jsonReader.nextDouble().toFloat()
            } catch (e: Exception) {
                // A token that nextDouble rejects, such as an object or array, is skipped whole
                // before rethrowing, so the fields after it still parse.
                jsonReader.skipValue()
                throw e
            }
        } catch (e: NumberFormatException) {
            Log.e("TypeAdapter", e.message, e)
        } catch (e: Exception) {
            Log.e("TypeAdapter", e.message, e)
        }
        return 0f
    }
}
