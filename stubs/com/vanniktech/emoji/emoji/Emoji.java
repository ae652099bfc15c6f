// Stand-in for the Emoji library's com.vanniktech.emoji.emoji.Emoji (the library is not served by Maven Central
// in a version that runs without the old support library).
package com.vanniktech.emoji.emoji;

import java.io.Serializable;

/** One emoji: the text it stands for. */
public class Emoji implements Serializable {
    private final String unicode;

    public Emoji(int[] codePoints) {
        this.unicode = new String(codePoints, 0, codePoints.length);
    }

    public Emoji(int codePoint) {
        this(new int[]{codePoint});
    }

    public String getUnicode() {
        return unicode;
    }

    public int getLength() {
        return unicode.length();
    }
}
