/*
 * Pairs a biTag string with an integer ttl, without validating either.
 */
package com.talrarix.base.model.hw

data class PushOptions constructor(val biTag: String, val ttl: Int)
