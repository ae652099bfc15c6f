/*
 * Serializable base holding a sort string, empty by default and exposed to Java as a field.
 */
package com.talrarix.base.model.common

import java.io.Serializable

open class WordBaseModel : Serializable {
    @JvmField
    var sort: String = ""
}
