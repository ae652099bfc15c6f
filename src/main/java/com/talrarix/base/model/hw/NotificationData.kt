/*
 * Immutable notification description whose content property turns coloured text segments into one
 * CharSequence. Each read of content creates a fresh builder, feeds every segment in list order
 * and builds the result.
 */
package com.talrarix.base.model.hw

import android.graphics.Color
import app.util.SpannedTextFactory

data class NotificationData constructor(
    val clickAction: ClickAction,
    val contentText: List<ContentText>,
    val contentTitle: String,
    val displayHorizontalLine: Boolean,
    val extend: Extend,
    val firstTextBlock: FirstTextBlock,
    val iconOverlay: Boolean,
    val largeIcon: String,
    val lastTextBlock: LastTextBlock,
    val spaceIcon: String,
    val payLoad: String,
    val type: Int
) {
    // Rebuilt on every access from the text segments and their optional colours
    val content: CharSequence
        get() {
            val builder = SpannedTextFactory.create()
            // An empty list feeds no segments, so the builder is built untouched.
            if (contentText.isNotEmpty()) {
                contentText.forEach {
                    builder.setText(it.text)
                    // A null or empty colour skips the colour call for that segment. Any other
                    // value must parse, such as "#FF0000", because Color.parseColor throws
                    // IllegalArgumentException otherwise.
                    if (!it.foregroundColor.isNullOrEmpty()) {
                        builder.setForegroundColor(Color.parseColor(it.foregroundColor))
                    }
                }
            }
            return builder.build()
        }
}
