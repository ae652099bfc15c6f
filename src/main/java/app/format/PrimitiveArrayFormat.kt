package app.format

import m40.ByteArrays
import m40.IntArrays
import m40.LongArrays
import m40.ShortArrays

class PrimitiveArrayFormat : ArrayFormatBase() {
    companion object {

        @JvmStatic
        @Suppress("SpellCheckingInspection")
        fun formatBytes(bytes: ByteArray?): String {
            // A null array gives the text "null". Otherwise the elements are joined as "[1, 2,
            // 3]", and an empty array gives "[]".
            return bytes?.let { ByteArrays.wrap(it) }?.joinToString(", ", "[", "]") ?: "null"
        }

        @JvmStatic
        @Suppress("SpellCheckingInspection")
        fun formatInts(ints: IntArray?): String {
            return ints?.let { IntArrays.wrap(it) }?.joinToString(", ", "[", "]") ?: "null"
        }

        @JvmStatic
        @Suppress("SpellCheckingInspection")
        fun formatShorts(shorts: ShortArray?): String {
            return shorts?.let { ShortArrays.wrap(it) }?.joinToString(", ", "[", "]") ?: "null"
        }

        @JvmStatic
        @Suppress("SpellCheckingInspection")
        fun formatLongs(longs: LongArray?): String {
            return longs?.let { LongArrays.wrap(it) }?.joinToString(", ", "[", "]") ?: "null"
        }
    }
}
