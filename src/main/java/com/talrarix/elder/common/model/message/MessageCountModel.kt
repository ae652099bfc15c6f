/*
 * Wraps one mutable msgtimeList value in a data class with generated equality.
 */
package com.talrarix.elder.common.model.message

data class MessageCountModel(var msgtimeList:MsgtimeListBean)
