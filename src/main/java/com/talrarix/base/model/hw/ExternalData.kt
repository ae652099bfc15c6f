/*
 * Holds external display settings and builds one styled CharSequence from its body runs.
 */
package com.talrarix.base.model.hw

import android.graphics.Color
import app.util.SpannedTextFactory

data class ExternalData(
    val body: List<ContentText>,
    val enable: Boolean,
    val bgColor: String,
    val bgImage: String,
    val type: Int,
    val title: String
) {
    /**
     * Passes each body run, in list order, to one SpannedTextFactory builder; an empty body builds
     * with no runs.
     */
    fun getContent(): CharSequence {
        return SpannedTextFactory.create().apply {
            if (body.isNotEmpty()) {
                body.forEach {
                    setText(it.text)
                    // Colour is set only for a non-empty string; Color.parseColor throws
                    // IllegalArgumentException on unparseable text.
                    if (!it.foregroundColor.isNullOrEmpty())
                        setForegroundColor(Color.parseColor(it.foregroundColor))
                }
            }
        }.build()
    }
}
