/*
 * Payload fields; version becomes 0 when the caller omits it.
 */
package com.talrarix.base.model.hw

data class Payload constructor(
    val activityData: ActivityData,
    val activityId: Int,
    val content: String,
    val event: String,
    val operation: Int,
    val title: String,
    val version: Int = 0
)
