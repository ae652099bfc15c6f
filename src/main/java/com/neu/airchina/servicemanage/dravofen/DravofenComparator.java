/*
 * Orders maps by the text of their credentialId values.
 */
package com.neu.airchina.servicemanage.dravofen;

import java.util.Comparator;
import java.util.Map;

/**
 * 证件类型排序：按证件编号（credentialId）排列，去重后的证件列表每次显示的顺序相同
 */
public class DravofenComparator implements Comparator<Map<String, Object>> {

    @Override
    public int compare(Map<String, Object> left, Map<String, Object> right) {
        // Values are compared as strings, so "10" sorts before "9", and a missing id compares as
        // "null".
        return String.valueOf(left.get("credentialId")).compareTo(String.valueOf(right.get("credentialId")));
    }
}
