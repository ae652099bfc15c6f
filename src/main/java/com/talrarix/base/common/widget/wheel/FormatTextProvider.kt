/*
 * Formats non-null values through a format string in the default locale; subclasses can override
 * formatArgument to change the argument first.
 */
package com.talrarix.base.common.widget.wheel

import java.util.Locale

open class FormatTextProvider<T> @JvmOverloads constructor(private val format: String = "%s") :
    TextProvider {

    override fun getText(value: Any?): String {
        if (value != null) {
            return String.format(
                Locale.getDefault(), format, formatArgument(
                    value as T
                )
            )
        }
        // Null input gives an empty string and is never formatted.
        return ""
    }

    protected open fun formatArgument(value: T): Any {
        return value as Any
    }

}
