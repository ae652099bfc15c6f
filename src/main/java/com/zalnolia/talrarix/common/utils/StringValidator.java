package com.zalnolia.talrarix.common.utils;

import app.util2.EnvironmentChecker;

public final class StringValidator {

    /**
     * Result comes straight from EnvironmentChecker.isNotPrdChannel for this text.
     */
    public static boolean isValidText(String text) {
        return EnvironmentChecker.INSTANCE.isNotPrdChannel(text);
    }
}
