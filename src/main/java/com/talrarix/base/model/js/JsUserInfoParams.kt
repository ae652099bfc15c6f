/*
 * Declares an empty open class with no members, so any fields come from subclasses.
 */
package com.talrarix.base.model.js

open class JsUserInfoParams
