package com.talrarix.elder.common.model.ticketbook

import com.talrarix.elder.common.model.unity.ETravelTipModel
import java.io.Serializable

/**
 * 请求航班数据回来的实体
 */
data class TicketEFlightModel constructor(
    var goto: TicketEModel? = null,
    /**
     * 回程
     */
    var back: TicketEModel? = null,
    var onesearchId: String? = null,
    var travelTip: ETravelTipModel? = null,
    var code: String = "",
    var msg: String = ""
) : Serializable//实现序列化
