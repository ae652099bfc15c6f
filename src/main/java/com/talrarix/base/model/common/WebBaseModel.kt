/*
 * Serializable set of options for opening a web page: addresses, title, the activity it was opened
 * from, toolbar and touch-outside flags, and optional web app params.
 */
package com.talrarix.base.model.common

import java.io.Serializable

open class WebBaseModel constructor(
    @JvmField
    var originalUrl: String = "",
    @JvmField
    var url: String = "",
    @JvmField
    var title: String = "",
    @JvmField
    var titleFromWeb: Boolean = false,
    @JvmField
    var comeFromActivity: String = "",
    /**是否可点击外部区域*/
    @JvmField
    var isCanTouchOutside: Boolean = false,
    /**标题栏深色模式*/
    var toolbarDarkMode: Boolean = false,
    var webAppParams: WebAppParams? = null,
    var extraParam: String? = null,
    var buttonText: String? = null,
) : Serializable {

    /**
     * 返回地址时将 cn 域名替换为通用域名
     */
    fun getUrl(): String = url.replace("https://mobile-cn.example", "https://mobile.example")

    fun setUrl(url: String) {
        this.url = url
    }

    /**
     * Fills only originalUrl and title; url keeps its empty default.
     */
    constructor(url: String, title: String) : this(
        originalUrl = url,
        title = title
    )

    /**
     * Fills only originalUrl and the flag that the title comes from the page.
     */
    constructor(url: String, isTitleFromWeb: Boolean) : this(
        originalUrl = url,
        titleFromWeb = isTitleFromWeb
    )
}
