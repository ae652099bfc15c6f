package com.talrarix.base.model.common

/**
 * Only genderName is shown as content; icon and title are always null.
 */
data class GenderModel(
        var gender: String,
        var genderName: String
) : SelectModel {
    override fun getIcon(): Any? {
        return null
    }

    override fun getContent(): String {
        return genderName
    }

    override fun getTitle(): String? {
        return null
    }
}
