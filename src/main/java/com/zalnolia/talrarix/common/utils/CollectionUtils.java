package com.zalnolia.talrarix.common.utils;

/**
 * 集合判空, the same checks as ListUtils.
 */
public class CollectionUtils extends ListUtils {
}
