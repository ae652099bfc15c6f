/*
 * Builds and signs request parameters and stores the tokens they depend on. Tokens live in
 * PreferenceStore under "signTSFirst", which holds a first token and a session id joined by "-/-",
 * and under "signTSecond". signKey, makeSignature and the token getters read these keys, so
 * saveFirstToken and saveSecondToken must run before anything derived from them is meaningful.
 * clearSignTokens resets both keys to empty. Parameter maps become query strings in buildQuery;
 * signMap hashes that string with MD5, and encryptQuery encrypts it with AES in ECB mode and
 * Base64-encodes the result.
 */
package app.util

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object SignUtils {

    @JvmStatic
    fun clearSignTokens() {
        PreferenceStore.putString("signTSFirst", "")
        PreferenceStore.putString("signTSecond", "")
    }


    /**
     * 解密并URL解码
     */
    @JvmStatic
    fun decryptUrlEncoded(key: String, encrypted: String): String {
        // Empty input returns empty. If decryption fails, aesDecrypt already returns its input,
        // and a URL-decode failure returns the original encrypted text.
        return if (encrypted.isEmpty()) "" else
            try {
                URLDecoder.decode(
                    aesDecrypt(key, encrypted),
                    "utf-8"
                )
            } catch (e: Exception) {
                return encrypted
            }

    }


    /**
     * AES加密 base64
     */
    private fun aesEncryptBase64(key: String, content: String): String {
        var result: ByteArray? = null
        if (content == "") {
            return ""
        }
        try {
            val raw = key.toByteArray(charset("utf-8"))
            val skeySpec = SecretKeySpec(raw, "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec)
            result = cipher.doFinal(content.toByteArray(charset("utf-8")))
        } catch (e: Exception) {
            // When encryption fails, for example because AES rejects the key length, the plain
            // UTF-8 bytes of the content are Base64-encoded instead.
            result = try {
                content.toByteArray(charset("utf-8"))
            } catch (e1: UnsupportedEncodingException) {
                null
            }
        }
        return Base64.encodeToString(result, Base64.NO_WRAP)
    }

    //AES 加密
    private var tempValue = ""
    @JvmStatic
    fun encryptAes(key: String, content: String): String {
        return if (content != "") {
            aesEncryptBase64(key, content)
        } else {
            ""
        }
    }


//获取SignKey
    @JvmStatic
    val signKey: String
        get() {
            val tokenSession = getFirstToken()
            val tokenSignKey = PreferenceStore.getString("signTSecond", "")
            // Worked example: with first token "t" and second token "s", the MD5 input is "t;s";
            // only the first token, not the session id, is used.
            val signKey = Md5Utils.md5("$tokenSession;$tokenSignKey")
            // A 32-character digest keeps its middle 16 characters, indices 8 to 23; a digest
            // shorter than 24 characters is returned whole.
            return if (signKey.length >= 24) signKey.substring(8, 24) else signKey
        }

    /**
     *
     * @param mapInfo LinkedHashMap
     * @param sort Boolean  是否需要排序
     * @return String
     */
    @JvmStatic
    fun buildQuery(mapInfo: Map<String?, Any?>, sort: Boolean): String {
        val infoIds: MutableList<Map.Entry<String?, Any?>> = ArrayList(
            mapInfo.entries
        )

        // 对key键值按字典升序排序
        if (sort)
            // Null keys are not allowed when sorting, since !! throws on them.
            infoIds.sortWith(Comparator { o1, o2 -> o1.key!!.compareTo(o2.key!!) })

        val sb = StringBuffer()
        for (i in infoIds.indices) {

            val item: Map.Entry<String?, Any?> =
                infoIds[i]


            // Values are turned into strings first, so a null value becomes "null" before
            // encoding.
            val tempValue = item.value.toString()
            val valueStr = try {
                // Worked example: {b=2, a="x y"} with sorting gives "a=x+y&b=2", because
                // URLEncoder turns a space into '+'; keys are appended without encoding.
                URLEncoder.encode(tempValue, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                tempValue
            }

            sb.append(item.key)
                .append("=")
                .append(valueStr)

            if (i != infoIds.size - 1) {
                sb.append("&")
            }

        }

        return sb.toString()
    }

    /**
     * AES解密
     */
    fun aesDecrypt(key: String, encrypted: String): String {
        if (encrypted == "") {
            return ""
        }
        // Starts as the input, so any failure (bad Base64, wrong key, bad padding) returns the
        // encrypted text unchanged.
        var result: String? = encrypted
        try {
            val raw = key.toByteArray(charset("utf-8"))
            val skeySpec = SecretKeySpec(raw, "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec)
            val oResult = cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP))
            result = String(oResult, Charsets.UTF_8)
        } catch (e: Exception) {

        }
        return result ?: ""
    }


    /**
     * 第二个
     */
    fun getSecondToken(): String {
        val tokenSession = PreferenceStore.getString("signTSFirst", "")
        return if (tokenSession.isNotEmpty()) {
            val tokens = splitTokens(tokenSession)
            // Index 1 is the session id written by saveFirstToken; a stored value without "-/-"
            // splits into a single element, and this index then throws.
            tokens[1]
        } else
            ""


    }


    fun getFirstToken(): String {
        val tokenSession = PreferenceStore.getString("signTSFirst", "")
        return if (tokenSession.isNotEmpty()) {
            val tokens = splitTokens(tokenSession)
            tokens[0]
        } else
            ""
    }


    /**
     * 按分隔符拆分 Token 与 SessionId
     */
    fun splitTokens(tokenSessionId: String): List<String> {
        if (tokenSessionId.isNotEmpty()) {
            // A token or session id that itself contains "-/-" splits into more than two parts.
            return tokenSessionId.split("-/-")
        }
        return listOf("", "")
    }

    /**
     * 存储第二个Token
     */
    fun saveSecondToken(token: String): String {
        PreferenceStore.putString("signTSecond", token)
        return token
    }

    /**
     * 存储第一个Token和SessionId
     */
    fun saveFirstToken(firstTokenSign: String, firstSessionId: String): String {
        // Worked example: saveFirstToken("abc", "sid") stores "abc-/-sid", which getFirstToken and
        // getSecondToken read back as "abc" and "sid".
        val tokens = "$firstTokenSign-/-$firstSessionId"
        PreferenceStore.putString("signTSFirst", tokens)
        return tokens
    }

    /**
     * 根据token生成签名
     */
    fun makeSignature(signToken: String): String {
        // The stored second token acts as the secret in this hashed string.
        val value =
            "first-sign-token=${signToken}&secretKey=${
            PreferenceStore.getString(
                "signTSecond", ""
            )
        }"
        return Md5Utils.md5(value)
    }

    /**
     * 对map签名
     * @param mapInfo LinkedHashMap
     * @return String
     */
    fun signMap(mapInfo: Map<String?, Any?>): String {
        // Sorting the keys makes the signature independent of the map's iteration order.
        return Md5Utils.md5(buildQuery(mapInfo, true))
    }


    /**
     * 拼接不排序的查询字符串
     * @param map LinkedHashMap
     * @return String
     */
    fun buildUnsortedQuery(map: Map<String?, Any?>): String {
        return buildQuery(map, false)
    }

    /**
     * 对map拼接后AES加密
     * @param map LinkedHashMap
     * @return String
     */
    fun encryptQuery(map: Map<String?, Any?>, key: String): String {
        // Unlike signMap, keys keep the map's own order, so a LinkedHashMap's insertion order is
        // what gets encrypted.
        return encryptAes(key, buildUnsortedQuery(map)) ?: ""
    }
}
