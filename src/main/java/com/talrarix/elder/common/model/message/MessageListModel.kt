/*
 * Holds MessageModel entries in a mutable list, which is empty when built without arguments.
 */
package com.talrarix.elder.common.model.message

data class MessageListModel(
        var resbean : MutableList<MessageModel> = mutableListOf()
)
