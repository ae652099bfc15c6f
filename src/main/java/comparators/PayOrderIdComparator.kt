/*
 * Orders pay responses by ORDER_ID compared as integers, smallest first.
 */
package comparators

import com.talrarix.base.model.pay.PayResponseModel

/**
 * PayResponse 按 ORDER_ID 排序
 */
class PayOrderIdComparator : Comparator<PayResponseModel> {
    override fun compare(lhs: PayResponseModel, rhs: PayResponseModel): Int {
        return Integer.compare(Integer.valueOf(lhs.ORDER_ID), Integer.valueOf(rhs.ORDER_ID))
    }
}
