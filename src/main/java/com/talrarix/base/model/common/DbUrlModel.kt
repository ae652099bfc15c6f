/*
 * Serializable record of a url, its update type and an integer update version.
 */
package com.talrarix.base.model.common

import java.io.Serializable

class DbUrlModel(var url:String,var updateType:String, var updateVersion:Int): Serializable {
}
