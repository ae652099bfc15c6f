package com.zalnolia.talrarix.common.utils;

import app.util.SpannedTextFactory;

/**
 * 富文本构建入口: each call starts a SpannedTextFactory builder on the given text.
 */
public class TextBuilderUtils {

    public static SpannedTextFactory.SpanBuilder2 fromSequence(CharSequence sequence) {
        return SpannedTextFactory.create(sequence);
    }

    public static SpannedTextFactory.SpanBuilder2 fromText(CharSequence sequence) {
        return SpannedTextFactory.create(sequence);
    }

    public static SpannedTextFactory.SpanBuilder2 from(CharSequence sequence) {
        return SpannedTextFactory.create(sequence);
    }

    public static SpannedTextFactory.SpanBuilder2 newBuilder(CharSequence sequence) {
        return SpannedTextFactory.create(sequence);
    }
}
