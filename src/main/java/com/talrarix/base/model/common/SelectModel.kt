/*
 * Selectable item contract that adds an icon and a title to ContentModel.
 */
package com.talrarix.base.model.common

import java.io.Serializable

interface SelectModel : ContentModel, Serializable {
    val icon: Any?

    override val title: String?
}
