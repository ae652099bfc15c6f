/*
 * Orders message maps newest first by comparing their msgTime text.
 */
package com.neu.airchina.comparator;

import java.util.Comparator;
import java.util.Map;

/**
 * 消息按时间排序：msgTime（"yyyy-MM-dd HH:mm:ss"）新的在前，没有时间的排在最后
 */
public class MessageComparator implements Comparator<Map<String, Object>> {

    @Override
    public int compare(Map<String, Object> left, Map<String, Object> right) {
        Object leftTime = left.get("msgTime");
        Object rightTime = right.get("msgTime");
        String l = leftTime == null ? "" : leftTime.toString();
        String r = rightTime == null ? "" : rightTime.toString();
        // Reversing the string order puts later times first, because the fixed-width format sorts
        // lexically. A missing time becomes the empty string, which sorts below any other text and
        // so ends up last.
        return r.compareTo(l);
    }
}
