/*
 * Holds web page settings, every one defaulting to empty or false, and passes url to the
 * WebBaseModel constructor for both of its first two parameters.
 */
package com.talrarix.elder.common.model.web

import com.talrarix.base.model.common.WebBaseModel

class WebViewEModel(
    url: String = "",
    title: String = "",
    showTitle: Boolean = false,
    comeFromActivity: String = "",
    showBack: Boolean = false,
) :
    WebBaseModel(
        url,
        url,
        title,
        showTitle,
        comeFromActivity,
        showBack,
    )
