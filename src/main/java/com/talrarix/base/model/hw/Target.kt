/*
 * Holds a list of token strings; an empty list is accepted.
 */
package com.talrarix.base.model.hw

data class Target constructor(val token: List<String>)
