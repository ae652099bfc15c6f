/*
 * Serializable single tip: title, content and jump URL, each null by default.
 */
package com.talrarix.elder.common.model.unity

import java.io.Serializable

//提示实体类
class ETipModel : Serializable {
    var jumpUrl: String? = null
    var content: String? = null
    var title: String? = null
}
