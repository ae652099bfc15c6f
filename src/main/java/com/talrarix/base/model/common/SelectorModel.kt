/*
 * Key and value pair shown in a selector; content returns value, and title and icon are always
 * null.
 */
package com.talrarix.base.model.common

import java.io.Serializable

data class SelectorModel constructor(
    val key: String,
    val value: String
) :
    SelectModel, Serializable {

    /**
     * Uses the name as both the key and the value.
     */
    constructor(name: String) : this(name, name)
    constructor(pair: Pair<String, String>) :
            this(pair.first, pair.second)

    override val title: String?
        get() = null
    override val content: String
        get() = value
    override val icon: Any?
        get() = null
}
