package app.util;

import java.nio.charset.StandardCharsets;

/**
 * Encodes a request or url parameter with a key of three hex bytes (for example "A6", "92", "3E").
 */
public class ParamEncoder {

    /**
     * 参数编码: each UTF-8 byte of value is xored with the key bytes in turn and written as two hex
     * digits, so the result is safe in a url path. A null value gives "".
     */
    public static String encode(String value, String k1, String k2, String k3) {
        if (value == null) {
            return "";
        }
        int[] key = {Integer.parseInt(k1, 16), Integer.parseInt(k2, 16), Integer.parseInt(k3, 16)};
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            sb.append(String.format("%02X", (bytes[i] ^ key[i % key.length]) & 0xFF));
        }
        return sb.toString();
    }
}
