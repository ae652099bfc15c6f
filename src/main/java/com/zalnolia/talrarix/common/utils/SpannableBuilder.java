package com.zalnolia.talrarix.common.utils;

import app.util.SpannedTextFactory;

/**
 * 富文本构建入口, the same builders as TextBuilderUtils.
 */
public class SpannableBuilder extends TextBuilderUtils {

    public static SpannedTextFactory.SpanBuilder2 create(CharSequence sequence) {
        return fromSequence(sequence);
    }

    /**
     * 以航空公司图标开头: its caller passes the airline code, then the whole flight number, so the
     * code is the icon's placeholder (as TextBuilderUtils.fromAirlineIcon), not text.
     */
    public static SpannedTextFactory.SpanBuilder2 from(CharSequence sequence) {
        return fromAirlineIcon(sequence);
    }
}
