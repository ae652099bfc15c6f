/*
 * Contract for parameters handed to a web page: a params string plus an action name.
 */
package com.talrarix.base.model.common

import java.io.Serializable

interface WebAppParams : Serializable {
    fun getParams(): String
    fun getAction(): String
}
