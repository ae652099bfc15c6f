/*
 * Holds one text run and its colour string, which ExternalData.getContent styles.
 */
package com.talrarix.base.model.hw

data class ContentText(
    val foregroundColor: String,
    val text: String
)
