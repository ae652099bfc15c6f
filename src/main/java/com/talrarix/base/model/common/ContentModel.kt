package com.talrarix.base.model.common

import app.item.TitledItem
import java.io.Serializable

/**
 * title is redeclared here as nullable; content may be null too.
 */
interface ContentModel : TitledItem, Serializable {
    val content: String?

    override val title: String?
}
