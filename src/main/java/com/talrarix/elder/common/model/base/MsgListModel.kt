/*
 * Holds a nullable list of items of any element type, defaulting to null.
 */
package com.talrarix.elder.common.model.base

data class MsgListModel<D>(val msg: List<D>? = null)
