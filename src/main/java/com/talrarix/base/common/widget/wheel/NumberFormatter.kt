/*
 * Formats integers as zero-padded two-digit text by default, e.g. 7 becomes "07".
 */
package com.talrarix.base.common.widget.wheel

class NumberFormatter @JvmOverloads constructor(
    format: String = "%02d"
) : FormatTextProvider<Int?>(format) {

    companion object
}
