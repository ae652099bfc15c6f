/*
 * Adapts a gender code and its display name to SelectModel, exposing only genderName as content.
 */
package com.talrarix.base.model.common

data class GenderModel(
        var gender: String,
        var genderName: String
) : SelectModel {
    override val icon: Any?
        get() = null

    override val content: String
        get() = genderName

    override val title: String?
        get() = null
}
