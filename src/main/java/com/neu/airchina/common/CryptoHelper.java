/*
 * Passes text to the crypto utility's default-key encryption and returns its result.
 */
package com.neu.airchina.common;

import com.zalnolia.talrarix.common.utils.CryptoUtils;

/**
 * 登录密码的加密：保存到本地的用户信息和发给服务器的密码都用应用的默认密钥加密(AES, base64)
 */
public class CryptoHelper {

    public static String encrypt(String text) {
        return CryptoUtils.encryptWithDefaultKey(text);
    }
}
