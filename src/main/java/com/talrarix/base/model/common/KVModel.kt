/*
 * Immutable pair of a nullable key and a nullable value.
 */
package com.talrarix.base.model.common

data class KVModel(val key:String? , val value:String?)
