/*
 * Mutable WebAppParams whose getAction and getParams return the two stored strings as they were
 * last set.
 */
package com.talrarix.base.model.common

class CustomWebAppParams(
    var mAction: String = "",
    var mParams: String = ""
) : WebAppParams {

    override fun getAction(): String {
        return mAction
    }

    override fun getParams(): String {
        return mParams
    }
}
