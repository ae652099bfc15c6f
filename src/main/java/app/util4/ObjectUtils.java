package app.util4;

import java.util.Objects;

import app.functions.Mapper;

/**
 * <p>Utilities for Objects.
 *
 */
public final class ObjectUtils {
    /**
     * Returns its input unchanged.
     */
    static final Mapper<Object, Object> DEFAULT_MAPPER = new DefaultMapper();

    /**
     * Both a simple, works on nulls {@code equals} implementation, as well as an {@code ==}
     * implementation.
     *
     * @param a obj 1
     * @param b obj 2
     * @return true if they're the same reference, or equal
     */
    public static boolean equal(Object a, Object b) {
        // Two nulls count as equal. A null first argument never calls equals.
        return a == b || (a != null && a.equals(b));
    }

    public static <T> T requireNonNull(T obj, String msg) {
        return Objects.requireNonNull(obj, msg);
    }

    public static int requirePositive(int n, String paramName) {
        if (n <= 0) {
            // Zero fails as well as negatives. The message names the parameter and the value.
            throw new IllegalArgumentException(paramName + " > 0 required but it was " + n);
        } else {
            return n;
        }
    }

    public static int compareInts(int x, int y) {
        // Comparison is used instead of subtraction, because Integer.MIN_VALUE - 1 would overflow
        // and report the wrong sign.
        return x < y ? -1 : ((x == y) ? 0 : 1);
    }

    public static int compareLongs(long x, long y) {
        return x < y ? -1 : ((x == y) ? 0 : 1);
    }

    static final class DefaultMapper implements Mapper<Object, Object> {
        @Override
        public Object call(Object o) {
            return o;
        }
    }
}
