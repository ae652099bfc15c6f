/*
 * Orders item maps by their isReminder text, placing items with no value after all items that have
 * one.
 */
package com.neu.airchina.bookticket.sort;

import com.neu.airchina.common.StringUtil;

import java.util.Comparator;
import java.util.Map;

/**
 * 首次排序的主键: 按航班的推荐顺序 "isReminder" 排, 没有的排在最后
 */
public class InitialPriorityComparator implements Comparator<Map<String, Object>> {

    @Override
    public int compare(Map<String, Object> lhs, Map<String, Object> rhs) {
        String left = StringUtil.toStr(lhs.get("isReminder"));
        String right = StringUtil.toStr(rhs.get("isReminder"));
        // Boolean.compare puts false before true, so an empty side sorts later; two empty values
        // compare equal.
        if (left.length() == 0 || right.length() == 0) {
            return Boolean.compare(left.length() == 0, right.length() == 0);
        }
        // Plain text order, so "10" sorts before "9" when the values hold numbers.
        return left.compareTo(right);
    }
}
