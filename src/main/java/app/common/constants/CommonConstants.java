/*
 * Declares one shared int constant, assigned 9 in a static initializer.
 */
package app.common.constants;

/**
 * 一些公用的常量
 */
public class CommonConstants {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 9;
    }
}
