package util

import app.util.Md5Utils
import app.util.SignUtils

/**
 * Builds the securityToken header that HeaderInterceptor sends with each gateway request.
 */
object SecretKeyHelper {

    /**
     * Before any token exists, the key comes from the device id alone.
     */
    fun getRegistrationKey(deviceId: String): String {
        return Md5Utils.md5(deviceId)
    }

    /**
     * The dynamic-key call proves the first token: its sign part and session id, hashed together.
     */
    fun getDynamicKey(signedKey: String): String {
        val tokens = SignUtils.splitTokens(signedKey)
        return Md5Utils.md5(tokens[0] + ";" + tokens.getOrElse(1) { "" })
    }

    /**
     * The user salt and the time, AES-encrypted under the key the responses use (both tokens,
     * as in SignUtils.signKey).
     */
    fun encryptWithKeys(signedKey: String, plainKey: String, userSalt: String): String {
        val md5 = Md5Utils.md5(SignUtils.splitTokens(signedKey)[0] + ";" + plainKey)
        val key = if (md5.length >= 24) md5.substring(8, 24) else md5
        return SignUtils.encryptAes(key, userSalt + ";" + System.currentTimeMillis())
    }
}
