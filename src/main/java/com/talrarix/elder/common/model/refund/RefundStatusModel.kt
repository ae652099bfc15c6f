package com.talrarix.elder.common.model.refund

/** 退款状态 */
data class RefundStatusModel(
    val name: String, // 状态名
    val type: String  // 状态类型
)
