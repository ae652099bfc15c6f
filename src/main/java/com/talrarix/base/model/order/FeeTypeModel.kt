/*
 * Serializable wrapper around a single mutable name.
 */
package com.talrarix.base.model.order

import java.io.Serializable

class FeeTypeModel(var name: String) : Serializable
