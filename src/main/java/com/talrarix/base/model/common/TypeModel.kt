/*
 * Serializable title and content pair with an integer type that defaults to 0.
 */
package com.talrarix.base.model.common

import java.io.Serializable

data class TypeModel constructor(
    val title: CharSequence,
    val content: CharSequence,
    val type: Int = 0
) : Serializable
