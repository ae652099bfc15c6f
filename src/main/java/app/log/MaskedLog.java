/*
 * Thin wrappers over android.util.Log that write error and info lines and skip empty input.
 * logErrorMasked logs a prefix as is, followed by a masked copy of a sensitive value. logError and
 * logInfo route through buildMessage with masking turned off.
 */
package app.log;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public class MaskedLog {
    private static final Pattern maskPattern = Pattern.compile("[0-9]*[a-z|A-Z]*[\u4e00-\u9fa5]*");

    // Replaces every second matching character with '*'
    private static String maskText(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        int length = text.length();
        // A one-character input becomes a single '*' whether or not the pattern accepts that
        // character.
        if (1 == length) {
            return String.valueOf('*');
        }
        StringBuilder builder = new StringBuilder(length);
        // The pattern is tested one character at a time, and only accepted characters advance the
        // counter, so other characters are neither changed nor counted. For example "ab-cd"
        // becomes "a*-c*".
        int matchCount = 1;
        for (int i = 0; i < length; i++) {
            char charAt = text.charAt(i);
            if (maskPattern.matcher(String.valueOf(charAt)).matches()) {
                if (matchCount % 2 == 0) {
                    charAt = '*';
                }
                matchCount++;
            }
            builder.append(charAt);
        }
        return builder.toString();
    }

    private static String joinMessage(String prefix, String sensitive) {
        StringBuilder builder = new StringBuilder(512);
        if (!TextUtils.isEmpty(prefix)) {
            builder.append(prefix);
        }
        if (!TextUtils.isEmpty(sensitive)) {
            builder.append(maskText(sensitive));
        }
        return builder.toString();
    }

    private static String buildMessage(String message, boolean mask) {
        StringBuilder builder = new StringBuilder(512);
        if (!TextUtils.isEmpty(message)) {
            if (mask) {
                builder.append(maskText(message));
            } else {
                builder.append(message);
            }
        }
        return builder.toString();
    }

    public static void logError(String tag, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Log.e(tag, buildMessage(message, false));
    }

    public static void logErrorMasked(String tag, String prefix, String sensitive) {
        // Logging goes ahead when either part is non-empty; an empty part is simply left out of
        // the line.
        if (TextUtils.isEmpty(prefix) && TextUtils.isEmpty(sensitive)) {
            return;
        }
        Log.e(tag, joinMessage(prefix, sensitive));
    }

    public static void logInfo(String tag, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Log.i(tag, buildMessage(message, false));
    }
}
