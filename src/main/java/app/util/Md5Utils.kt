/*
 * Computes the MD5 digest of a string and renders it as lowercase hexadecimal text.
 */
package app.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Utils {
    private val HEX_DIGITS = arrayOf(
            "0", "1", "2", "3", "4", "5", "6", "7", "8",
            "9", "a", "b", "c", "d", "e", "f")

    /**
     * byte转化为16进制字符串
     * @param b byte
     * @return 16进制字符串
     */
    private fun byteToHex(b: Byte): String {
        var n = b.toInt();
        // Bytes are signed, so adding 256 maps -1 to 255 and gives "ff". A byte of 10 splits into
        // digits 0 and 10, giving "0a".
        if (n < 0) n += 256;
        val d1 = n / 16;
        val d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    private fun bytesToHex(b: ByteArray): String {
        val sb = StringBuffer();
        for (element in b) {
            sb.append(byteToHex(element))
        }
        return sb.toString()
    }

    /**
     * MD5 摘要
     * @param strObj 原字符串
     * @return  16进制的摘要，不支持 MD5 时返回原字符串
     */
    @JvmStatic
    fun md5(strObj: String): String {
        var resultString: String = strObj
        resultString = try {
            val md = MessageDigest.getInstance("MD5")
            // md.digest() 该函数返回值为存放哈希值结果的byte数组
            bytesToHex(md.digest(strObj.toByteArray()))
        } catch (ex: NoSuchAlgorithmException) {
            strObj
        }
        return resultString;
    }
}
