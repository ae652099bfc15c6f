/*
 * Holds capsule display fields: colour and icon strings, text, remind flag, status and type.
 */
package com.talrarix.base.model.hw

data class CapsuleData(
    val bgColor: String,
    val content: String,
    val icon: String,
    val remind: Boolean,
    val status: Int,
    val title: String,
    val type: Int
)
