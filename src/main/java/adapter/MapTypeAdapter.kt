/*
 * Parsing walks the token stream recursively. Each read call peeks one token, consumes one
 * complete value, and calls itself for every array element and object member, so the result nests
 * as deeply as the JSON does. Writing goes the other way, through a new Gson instance.
 */
package adapter

import com.google.gson.TypeAdapter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a JSON object into nested maps and lists, keeping whole numbers as Long instead of the
 * Double that Gson gives every number by default.
 */
class MapTypeAdapter : TypeAdapter<Any?>() {
    override fun write(out: JsonWriter, value: Any?) {
        Gson().toJson(value, value?.javaClass ?: Any::class.java, out)
    }

    override fun read(reader: JsonReader): Any? {
        return when (reader.peek()) {
            JsonToken.BEGIN_ARRAY -> {
                val list = ArrayList<Any?>()
                reader.beginArray()
                while (reader.hasNext()) {
                    list.add(read(reader))
                }
                reader.endArray()
                list
            }
            JsonToken.BEGIN_OBJECT -> {
                // LinkedHashMap keeps members in document order. A repeated name overwrites the
                // earlier value but keeps its first position.
                val map = LinkedHashMap<String?, Any?>()
                reader.beginObject()
                while (reader.hasNext()) {
                    map[reader.nextName()] = read(reader)
                }
                reader.endObject()
                map
            }
            JsonToken.STRING -> reader.nextString()
            JsonToken.NUMBER -> {
                val text = reader.nextString()
                val number = text.toDouble()
                // Examples: "42" parses straight to 42L. "1e3" is no Long literal, but 1000.0 is
                // whole and in range, so it becomes 1000L. "2.5" and "1e20" stay Double.
                val whole = text.toLongOrNull()
                if (whole != null) {
                    whole
                } else if (number == Math.floor(number) && number <= Long.MAX_VALUE && number >= Long.MIN_VALUE) {
                    number.toLong()
                } else {
                    number
                }
            }
            JsonToken.BOOLEAN -> reader.nextBoolean()
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            else -> throw IllegalStateException()
        }
    }
}
