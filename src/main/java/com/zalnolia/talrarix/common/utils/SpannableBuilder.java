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
     * 以航空公司图标开头: the airline code is covered by the airline's icon, as TextBuilderUtils.fromText.
     */
    public static SpannedTextFactory.SpanBuilder2 from(CharSequence sequence) {
        return fromText(sequence);
    }
}
