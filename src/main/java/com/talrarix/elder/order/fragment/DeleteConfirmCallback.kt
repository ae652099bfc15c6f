/*
 * When the user confirms, asks the fragment's presenter to query orders for this row's register
 * type and register number.
 */
package com.talrarix.elder.order.fragment

import com.talrarix.elder.common.model.order.OrderListModel

internal class DeleteConfirmCallback(
    private val fragment: EOrderListFragment, private val model: OrderListModel
) : Function1<Boolean, Unit> {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            fragment.presenterInstance.queryOrders(model.REGISTER_TYPE, model.REGISTER_NUMBER)
        }
    }
}
