package com.zalnolia.talrarix.common.utils;

import app.util.ContextExtensionsKtKt;
import app.util.SpannedTextFactory;

/**
 * 富文本构建入口: each call starts a SpannedTextFactory builder on the given text.
 */
public class TextBuilderUtils {

    public static SpannedTextFactory.SpanBuilder2 fromSequence(CharSequence sequence) {
        return SpannedTextFactory.create(sequence);
    }

    /**
     * 以航空公司图标开头: the given airline code is a placeholder covered by the airline's icon
     * (icon_placeholder_1 when it has none, or the image the caller sets next), never shown as text.
     */
    public static SpannedTextFactory.SpanBuilder2 fromAirlineIcon(CharSequence sequence) {
        return SpannedTextFactory.create(sequence).setDrawableRes(ContextExtensionsKtKt.getCompanyIconResId(sequence == null ? null : sequence.toString()), true);
    }

    public static SpannedTextFactory.SpanBuilder2 from(CharSequence sequence) {
        return SpannedTextFactory.create(sequence);
    }

    public static SpannedTextFactory.SpanBuilder2 newBuilder(CharSequence sequence) {
        return SpannedTextFactory.create(sequence);
    }
}
