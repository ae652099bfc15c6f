/*
 * Serializable tip with a title, a jump URL, and nullable mutable lists of content and format
 * strings.
 */
package com.talrarix.elder.common.model.unity

import java.io.Serializable

//响应提示实体类
class ERespTipModel : Serializable {
    var jumpUrl: String? = null
    var content: MutableList<String>? = null
    var title: String? = null
    var format: MutableList<String>? = null
}
