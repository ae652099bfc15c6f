/*
 * Collects key/value pairs in put order, then fills the pattern by replacing every literal "{key}"
 * with its value. A null pattern gives an empty text, and a null value removes its placeholder.
 */
package com.neu.airchina.common.format;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fills the {key} placeholders of a message text with the values put under their keys.
 */
public class MessageFormatterBuilder {

    private final CharSequence pattern;
    private final Map<String, CharSequence> values = new LinkedHashMap<>();

    private MessageFormatterBuilder(CharSequence pattern) {
        this.pattern = pattern;
    }

    public static MessageFormatterBuilder from(CharSequence pattern) {
        return new MessageFormatterBuilder(pattern);
    }

    public MessageFormatterBuilder put(String key, CharSequence value) {
        values.put(key, value);
        return this;
    }

    public CharSequence format() {
        String text = pattern == null ? "" : pattern.toString();
        for (Map.Entry<String, CharSequence> entry : values.entrySet()) {
            // Each replacement runs on the text left by the one before. So with a="{b}" put before
            // b="x", the pattern "{a}" becomes "{b}" and then "x". Putting a key again keeps its
            // first position but uses the newer value.
            text = text.replace("{" + entry.getKey() + "}", entry.getValue() == null ? "" : entry.getValue());
        }
        return text;
    }
}
