/*
 * Holds two lines of text as a first and second line pair.
 */
package com.talrarix.base.model.hw

data class FirstTextBlock(
    val firstLine: String,
    val secondLine: String
)
