/*
 * Holds share fields as nullable strings, all null until a caller sets them.
 */
package com.talrarix.base.model.js

class JsShareParams {
    var title : String? = null
    var shareContent : String? = null
    var shareUrl : String? = null
    var shareIconUrl : String? = null
    var shareNow : String? = null
    var shareClear : String? = null
}
