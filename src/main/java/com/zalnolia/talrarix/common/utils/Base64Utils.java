/*
 * Wraps Base64 for strings: encodeBase64 returns the Base64 text of the UTF-8 bytes, or null for
 * null or empty input, and decodeText defers to Base64Decoder.
 */
package com.zalnolia.talrarix.common.utils;

import android.util.Base64;

import app.util.Base64Decoder;

import java.io.UnsupportedEncodingException;

public class Base64Utils {

    public static String encodeBase64(String key){
        if(key == null || key.length() == 0){
            return null;
        }

        String base64key = null;

        try {
            byte[] input;
            input = key.getBytes("UTF-8");
            // Base64.DEFAULT wraps lines, so the encoded text ends with a newline.
            byte[] encode = Base64.encode(input, 0, input.length, Base64.DEFAULT);

            base64key = new String(encode, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return base64key;
    }

    public static String decodeText(String text) {
        return Base64Decoder.decodeBase64(text);
    }
}
