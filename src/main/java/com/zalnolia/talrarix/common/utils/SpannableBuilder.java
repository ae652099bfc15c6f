package com.zalnolia.talrarix.common.utils;

import app.util.SpannedTextFactory;

/**
 * 富文本构建入口, the same builders as TextBuilderUtils.
 */
public class SpannableBuilder extends TextBuilderUtils {

    public static SpannedTextFactory.SpanBuilder2 create(CharSequence sequence) {
        return fromSequence(sequence);
    }
}
