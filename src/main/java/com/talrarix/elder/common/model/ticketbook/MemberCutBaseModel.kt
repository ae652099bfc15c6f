/*
 * Open, serializable deduction entry: a title and an integer price defaulting to zero.
 */
package com.talrarix.elder.common.model.ticketbook

import java.io.Serializable

open class MemberCutBaseModel(
   @JvmField var title: String? = null,
   @JvmField var price: Int = 0,
) : Serializable {
}
