/*
 * Answers whether a list is empty or has items, and removes duplicates through app.util.ListUtils;
 * only isEmpty is computed here, counting null as empty.
 */
package com.zalnolia.talrarix.common.utils;

import java.util.List;

public class ListUtils {

    public static boolean isNotEmpty(List list) {
        return app.util.ListUtils.hasItems(list);
    }

    public static void removeDuplicates(List list) {
        app.util.ListUtils.removeDuplicates(list);
    }

    /**
     * Determine if it is an empty list.
     */
    public static boolean isEmpty(List curr_list) {
        return curr_list == null || curr_list.size() == 0;
    }
}
