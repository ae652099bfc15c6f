/*
 * Turns nullable byte, int, short and long arrays into text like "[1, 2, 3]". The @JvmStatic
 * companion functions are callable from Java as static methods, need no instance, and return
 * "null" for a null array and "[]" for an empty one.
 */
package app.format

class PrimitiveArrayFormat : ArrayFormatBase() {
    companion object {

        @JvmStatic
        @Suppress("SpellCheckingInspection")
        fun formatBytes(bytes: ByteArray?): String {
            // Bytes print as signed decimals, so byteArrayOf(-1) gives "[-1]".
            return bytes?.asList()?.joinToString(", ", "[", "]") ?: "null"
        }

        @JvmStatic
        @Suppress("SpellCheckingInspection")
        fun formatInts(ints: IntArray?): String {
            return ints?.asList()?.joinToString(", ", "[", "]") ?: "null"
        }

        @JvmStatic
        @Suppress("SpellCheckingInspection")
        fun formatShorts(shorts: ShortArray?): String {
            return shorts?.asList()?.joinToString(", ", "[", "]") ?: "null"
        }

        @JvmStatic
        @Suppress("SpellCheckingInspection")
        fun formatLongs(longs: LongArray?): String {
            return longs?.asList()?.joinToString(", ", "[", "]") ?: "null"
        }
    }
}
