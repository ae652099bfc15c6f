package com.neu.airchina.common.format;

import java.util.List;

/**
 * Joins names into one text with the page's separators: twoSeparator between exactly two
 * names, nonFinalSeparator between the names before the last, finalSeparator before the last.
 */
public class NameFormatter {

    private final String twoSeparator;
    private final String nonFinalSeparator;
    private final String finalSeparator;

    private NameFormatter(String twoSeparator, String nonFinalSeparator, String finalSeparator) {
        this.twoSeparator = twoSeparator;
        this.nonFinalSeparator = nonFinalSeparator;
        this.finalSeparator = finalSeparator;
    }

    public static NameFormatter create(String twoSeparator, String nonFinalSeparator, String finalSeparator) {
        return new NameFormatter(twoSeparator, nonFinalSeparator, finalSeparator);
    }

    public CharSequence format(List<String> names) {
        StringBuilder sb = new StringBuilder();
        int size = names == null ? 0 : names.size();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                sb.append(size == 2 ? twoSeparator : i == size - 1 ? finalSeparator : nonFinalSeparator);
            }
            sb.append(names.get(i));
        }
        return sb.toString();
    }
}
