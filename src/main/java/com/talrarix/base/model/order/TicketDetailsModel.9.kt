package com.talrarix.base.model.order

import java.io.Serializable

/**
 * Holds no state of its own and only groups the nested models. Each nested class implements
 * Serializable on its own, so it can be serialized without an outer instance. Every field is
 * nullable and defaults to null, so a no-argument constructor exists.
 */
class TicketDetailsModel:Serializable {



    /**
     * 常客代码（登记号码）: REGISTER_NUMBER
     * 产品ID: PRODUCT_ID
     * 票号: TIKCET_NO
     * 登记状态: TICKET_STATUS
     * 里程发送状态: MILES_SEND_STATUS
     * 乘机人: PASSENGER_NAME
     * 证件号码: PASSENGER_ID_NO
     */
    data class PremiumModel(
        var REGISTER_NUMBER: String? = null,
        var PRODUCT_ID: String? = null,
        var TIKCET_NO: String? = null,
        var TICKET_STATUS: String? = null,
        var MILES_SEND_STATUS: String? = null,
        var PASSENGER_NAME: String? = null,
        var PASSENGER_ID_NO: String? = null,

        /**
         * 飞行及权益
         */
        var flyQuanYiList: MutableList<PremiumGoodModel>? = null
    ):Serializable

    /**
     * 权益类型: GOOD_TYPE
     * 里程： MILEAGE
     * 赠送状态: GIVE_NAME
     * 常客代码（登记号码）: REGISTER_NUMBER
     * 目的地登记图标标识符: REGISTER_STATUS
     * 海外登记图标标识符: PREMIUM_BUTTON
     */
    data class PremiumGoodModel(
        var GOOD_TYPE: String? = null,
        var MILEAGE: String? = null,
        var GIVE_NAME: String? = null,
        var REGISTER_NUMBER:String? = null,
        var REGISTER_STATUS: String? = null,
        var PREMIUM_BUTTON: String? = null,
            ):Serializable

    /**
     * stopStation 经停站
     * stopTime 滞留时长
     */
    data class StopStationModel(
        var stopStation:String? = null,
        var stopTime:String? = null,
            ):Serializable

}
