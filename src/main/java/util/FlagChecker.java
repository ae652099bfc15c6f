package util;

/**
 * 标志位判断
 */
public final class FlagChecker {

    private FlagChecker() {
    }

    /**
     * Null, empty and whitespace-only text count as blank.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * True only when value is non-null and equal to expected.
     */
    public static boolean matches(String expected, String value) {
        return value != null && value.equals(expected);
    }
}
