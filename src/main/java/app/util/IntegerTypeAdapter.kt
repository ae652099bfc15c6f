/*
 * Gson adapter that reads any JSON value as an Int and falls back to 0 instead of failing. Null
 * and booleans are consumed and logged, strings go through toInt, and other tokens go through
 * nextInt. Any error is logged and also gives 0. Writing emits 0 for a null Int.
 */
package app.util

import android.util.Log
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class IntegerTypeAdapter : TypeAdapter<Int?>() {
    override fun write(out: JsonWriter, integer: Int?) {
        try {
            out.value(integer ?: 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun read(jsonReader: JsonReader): Int? {
        try {
            if (jsonReader.peek() === JsonToken.NULL) {
                jsonReader.nextNull()
                Log.e("TypeAdapter", "null is not a number")
                return 0
            } else if (jsonReader.peek() === JsonToken.BOOLEAN) {
                Log.e("TypeAdapter", jsonReader.nextBoolean().toString() + " is not a number")
                return 0
            } else if (jsonReader.peek() === JsonToken.STRING) {
                val data = jsonReader.nextString()
                // "12" gives 12, but "1.5" or "abc" throws NumberFormatException, which the outer
                // catch turns into 0.
                return data.toInt()
            }
            try {
                return jsonReader.nextInt()
            } catch (e: Exception) {
                // The value is skipped before rethrowing so the reader moves past a failed number
                // or object.
                jsonReader.skipValue()
                throw e
            }
        } catch (e: Exception) {
            Log.e("TypeAdapter", "Not a number", e)
        }
        return 0
    }
}
