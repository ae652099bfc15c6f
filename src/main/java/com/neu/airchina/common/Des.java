package com.neu.airchina.common;

import app.util.ParamEncoder;

/**
 * Encodes a parameter that goes in a url of the airline's pages (the red packet and mall pages
 * read it back), with the app's parameter encoder.
 */
public class Des {

    /** Encodes with the key the app uses for its page parameters. */
    public static String encode(String value) {
        return encode(value, "A6", "92", "3E");
    }

    /** Encodes with a key of three hex bytes, as "A6", "92", "3E". */
    public static String encode(String value, String k1, String k2, String k3) {
        return ParamEncoder.encode(value, k1, k2, k3);
    }
}
