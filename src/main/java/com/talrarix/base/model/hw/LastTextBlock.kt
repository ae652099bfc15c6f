/*
 * Holds the two text lines of a notification's final block.
 */
package com.talrarix.base.model.hw

data class LastTextBlock constructor(
    val firstLine: String,
    val secondLine: String
)
