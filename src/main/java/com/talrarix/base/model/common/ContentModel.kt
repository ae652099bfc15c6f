package com.talrarix.base.model.common

import app.item.TitledItem
import java.io.Serializable

/**
 * getTitle is redeclared here to require a non-null String.
 */
interface ContentModel : TitledItem, Serializable {
    fun getContent(): String

    override fun getTitle(): String
}
