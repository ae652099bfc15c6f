/*
 * Wraps a single URI string and keeps no other state.
 */
package com.talrarix.base.model.hw

data class Legacy constructor(
    val uri: String
)
