/*
 * Holds one member coupon offer as strings and interprets them: code values in oneSelf and
 * priceType become flags, num becomes the set of allowed ticket counts that isFillNumber checks,
 * and the price strings become a double.
 */
package com.talrarix.base.model.ticket_book

import app.booking3.PassengerTypeChecker
import java.io.Serializable

class TicketMemberCouponModel : Serializable {
    /**
     * 优惠类型
     */
    var discountType: String? = ""
    /**
     * 是否本人
     */
    var oneSelf: String? = ""
    /**
     * 优惠产品名称
     */
    var discountName: String? = ""
    /**
     * 成人标准价格
     */
    @JvmField
    var price: String? = ""

    /**
     * 优惠折后价格
     */
    var discountPrice: String? = ""
    /**
     * 优惠产品编号
     */
    var discountCode: String? = ""
    /**
     * 优惠产品编号
     */
    var discountId: String? = ""
    /**
     * 填写张数 数字范围
     */
    private var num: String? = ""
    /**
     * 优惠折后代码或现金
     */
    private var priceType: String? = ""

    /**
     * 是否适用 儿童
     */
    // 0否 、1是
    var isSupportChd: String? = ""
    /**
     * 是否适用 成人
     */
    // 0否 、1是
    var isSupportAdt: String? = ""

    /**
     * oneSelf "1" or "3" counts as self and "2" or "3" counts as alienee, so "3" satisfies both
     * checks and any other value satisfies neither.
     */
    fun isOneSelf(): Boolean {
        return oneSelf == "1" || oneSelf == "3"
    }

    fun isAlienee(): Boolean {
        return oneSelf == "2" || oneSelf == "3"
    }

    fun isOneSelfAlienee(): Boolean {
        return isOneSelf() || isAlienee()
    }

    fun isDiscount(): Boolean {
        return priceType == "B"
    }

    /**
     * Expands num into every count it allows from comma-separated tokens, each a single number or
     * a "start#end" range; "1#3,5" gives 1,1,2,3,5, and the repeated start does not affect
     * contains. A non-integer bound throws NumberFormatException.
     */
    private fun getRangeList(): List<String> {
        val sb: String = num?.toString() ?: ""
        val list = ArrayList<String>()
        if (sb.length <= 0) {
            return list
        }
        val sz: Array<String> = sb.split(",".toRegex(), 0).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (sz.isEmpty()) {
            return list
        }
        for (s in sz) {
            val split = s.split("#".toRegex(), 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Empty tokens, as in "1,,2", split to nothing and are skipped.
            if (split.isEmpty()) {
                continue
            }
            split[0]?.let {
                list.add(it)
            }
            if (split.size < 2) {
                continue
            }
            val st = split[0].toInt()
            val nd = split[1].toInt()
            for (num in st..nd) {
                list.add("" + num)
            }
        }
        return list
    }


    /**
     * An empty range list means no restriction, so any count passes.
     */
    fun isFillNumber(nums: Int): Boolean {
        val list = getRangeList()
        if (list.isNotEmpty()) {
            return list.contains("" + nums)
        }
        return true
    }

    /**
     * discountPrice is used only when priceType is "B" and it is non-empty; otherwise price is
     * used, with null or empty read as 0.
     */
    fun getPriceDouble(): Double {
        if (isDiscount() && !discountPrice.isNullOrEmpty()) {
            return discountPrice.orEmpty().toDouble()
        }

        return price.orEmpty().ifEmpty { "0" }.toDouble()
    }

    /**
     * 是否满足权益 用于首页显示
     */
    fun isSupportMemMin(type: String?): Boolean {
        return (PassengerTypeChecker.isAdult(type) && adultSupported()) || (PassengerTypeChecker.isChild(type) && childSupported())
    }


    /**
     * 是否选购选择成人
     */
    private fun adultSupported(): Boolean {
        return isSupportAdt == "1"
    }

    /**
     * 是否允许选择儿童
     */
    private fun childSupported(): Boolean {
        return isSupportChd == "1"
    }
}
