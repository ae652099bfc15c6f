/*
 * Wraps a nullable list of refund records, defaulting to null.
 */
package com.talrarix.elder.common.model.refund

data class RefundRecordListWrapModel(
    val refundhHis: List<RefundRecordListModel>? = null // 退款记录
)
