/*
 * Mutable holder for a button's kind, router target and text or image value, with the two
 * lowercase kind strings kept as constants.
 */
package com.talrarix.base.model.js

import com.talrarix.base.model.router.RouterModel

class JsButtonParams {
    var type: String? = null // TEXT or IMAGE
    var routerModel : RouterModel? = null
    var textImage : String? = null
    var textImageRemove : Boolean? = null

    companion object {
        const val TEXT = "text"
        const val IMAGE = "image"
    }
}
