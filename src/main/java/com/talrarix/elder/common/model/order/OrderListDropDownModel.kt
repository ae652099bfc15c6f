/*
 * Pairs an optional order list with a drop-down flag string, both null by default.
 */
package com.talrarix.elder.common.model.order

data class OrderListDropDownModel (

        val orderList: List<OrderListModel>? = null,
        val ifDropDown: String? = null

)
