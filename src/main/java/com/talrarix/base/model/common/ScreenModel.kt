/*
 * Serializable pair of a URL name and its jump URL.
 */
package com.talrarix.base.model.common

import java.io.Serializable

class ScreenModel (@JvmField var urlName: String? = "", @JvmField var jumpUrl: String? = "") : Serializable
