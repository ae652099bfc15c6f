/*
 * Pairs an integer action type with one Legacy value.
 */
package com.talrarix.base.model.hw

data class ClickAction(
    val actionType: Int,
    val legacy: Legacy
)
