package com.neu.airchina.common;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the letters typed into a field in capitals (names, flight and card numbers), when asked
 * to; the text itself keeps what was typed.
 */
public class MaskTransformation extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    private final boolean upperCase;

    public MaskTransformation(boolean upperCase) {
        this.upperCase = upperCase;
    }

    @Override
    protected char[] getOriginal() {
        return upperCase ? LOWER : new char[0];
    }

    @Override
    protected char[] getReplacement() {
        return upperCase ? UPPER : new char[0];
    }
}
