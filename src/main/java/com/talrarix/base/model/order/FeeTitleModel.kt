/*
 * Serializable title row pairing a name with a fee text and a count.
 */
package com.talrarix.base.model.order

import java.io.Serializable

class FeeTitleModel(var name: String, var fee: CharSequence, var count: Int) : Serializable
