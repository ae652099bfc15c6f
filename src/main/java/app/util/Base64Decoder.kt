/*
 * Decodes a Base64 string into text and returns an empty string for null or empty input.
 */
package app.util

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

object Base64Decoder {
    @JvmStatic
    fun decodeBase64(resp: String?): String? {
        if (resp.isNullOrEmpty()) return ""
        try {
            val bytes = resp.toByteArray(Charset.forName("UTF-8"))
            // The decoded bytes are read as UTF-8, which is the Kotlin default for
            // String(ByteArray).
            return String(Base64.decode(bytes, 0, bytes.size, Base64.DEFAULT))
        } catch (e: UnsupportedEncodingException) {
            return null
        }
    }
}
