/*
 * Price breakdown for one passenger group, kept as integer amounts; the caller must always pass
 * isInternational because it has no default.
 */
package com.talrarix.elder.common.model.ticketbook

/**
 * 客票单项价格封装
 */
class TicketEDetailModel constructor(
    /**
     * 人数
     */
    var personNumber: Int = 0,
    /**
     * 总票价
     */
    var ticketTotalPrice: Int = 0,

    /**
     * 单人票价
     */
    var ticketPrice: Int = 0,
    var taxesChinaNotHaveQ: Int = 0,
    /**
     * 是否是国际航线的
     */
    var isInternational: Boolean,
    var taxesOverPrice: Int = 0,

    var taxesOverOtherPrice: Int = 0,
    var taxesOverOilPrice: Int = 0,
    var personAge: Int = 0,
) {
    /**
     * Delegates the check to TaxesFeesListBean.isAdtBoy using personAge, which defaults to 0.
     */
    val isAdtBoy: Boolean
        get() = TicketPersonEModel.TaxesFeesListBean.isAdtBoy(personAge)
}
