/*
 * Holds one travel message's title, content, language, time and name fields as nullable strings,
 * without logic.
 */
package com.talrarix.elder.common.model.travel

data class TravelMessageModel(
    val CONTENT_KEY: String?,
    val CONTENT_VALUE: String?,
    val LANG: String?,
    val MSGCONTENT: String?,
    val MSGTIME: String?,
    val NAME: String?,
    val TITLE: String?,
    val TITLE_KEY: String?,
    val TITLE_VALUE: String?
)
