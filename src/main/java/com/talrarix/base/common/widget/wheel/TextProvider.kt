/*
 * Single-method contract turning any value, possibly null, into display text.
 */
package com.talrarix.base.common.widget.wheel

interface TextProvider {
    fun getText(value: Any?): String
}
