/*
 * Stand-in for the hot-fix helper (com.ali.fixHelper) that patched generated classes at run time. No patch
 * can be had here, so fixfunc applies none.
 */
package com.ali;

public class fixHelper {

    public static void fixfunc(int[] ids) {
    }
}
