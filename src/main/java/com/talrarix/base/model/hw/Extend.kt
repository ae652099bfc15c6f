/*
 * Holds a text, an image string and an integer type, none nullable.
 */
package com.talrarix.base.model.hw

data class Extend(
    val text: String,
    val image: String,
    val type: Int
)
