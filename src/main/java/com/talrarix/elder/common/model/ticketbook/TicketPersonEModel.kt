package com.talrarix.elder.common.model.ticketbook

import java.io.Serializable

class TicketPersonEModel : Serializable {

    /**
     *
    {"totalFareAmount":"1440",
    "totalFareCurrency":"PND",
    "totalFareAmount_zjprice":"10000",
    "baseFareAmount":"1440",
    "baseFareCurrency":"PND",
    "baseFareAmount_zjprice":"10000",
    "code":"ADT",
    "quantity":"1",
    "taxesFeesList":[]}
     */
    //成人总金额
    var totalFareAmount: String? = ""

    var totalFareCurrency: String? = ""

    //成人总金额_直减
    var totalFareAmount_zjprice: String? = ""

    //儿童总票价
    var baseFareAmount: String? = ""

    var baseFareCurrency: String? = ""

    //儿童总票价_直减
    var baseFareAmount_zjprice: String? = ""

    var taxesFeesList: List<TaxesFeesListBean>? = null

    //成人儿童标识
    //成人 ADT    儿童 CHD
    var code: String? = ""
    var baseFareAmountBenefit: String? = "" //惠选货币显示
    var totalFareAmountBenefit: String? = "" //惠选货币显示

    /**
     * A null or empty amount reads as "0"; any other value is returned as stored, without parsing.
     */
    val onlyBaseFareAmount: String?
        get() = if (baseFareAmount.isNullOrEmpty()) {
            "0"
        } else {
            baseFareAmount
        }

    val onlyTotalFareAmount: String?
        get() = if (totalFareAmount.isNullOrEmpty()) {
            "0"
        } else {
            totalFareAmount
        }

    var quantity: String? = "" //成人儿童共计
    /**
     * The benefit value is parsed and truncated, and baseAmount is ignored. Otherwise, with total
     * "1440" and baseAmount 440.5, the result is 999.5, which truncates to 999.
     */
    private fun getTotalFareAmount(baseAmount: Double): Int {
        return if (!totalFareAmountBenefit.isNullOrEmpty()) (totalFareAmountBenefit ?: "").toDouble()
            .toInt() else {
            val total = if (totalFareAmount.isNullOrEmpty()) 0.0 else totalFareAmount!!.toDouble()
            val result = total - baseAmount
            if (result <= 0) 0 else result.toInt()
        }
    }

    /**
     * Works like the private total method but on the base fields. A benefit of "12.8" gives 12,
     * and a result of zero or less gives 0.
     */
    fun getBaseFareAmount(baseAmount: Double): Int {
        return if (!baseFareAmountBenefit.isNullOrEmpty()) (baseFareAmountBenefit ?: "0").toDouble()
            .toInt() else {
            val total = if (baseFareAmount.isNullOrEmpty()) 0.0 else baseFareAmount!!.toDouble()
            val result = total - baseAmount
            if (result <= 0) 0 else result.toInt()
        }
    }

    /**
     * With a total of 1440, baseAmount 0 and one fee of 86.0 flagged "1", passType 13 gives 1354
     * and passType 10 gives 1440.
     */
    fun getTotalFareAmount(baseAmount: Double, passType: Int): Int {
        val totalFareAmount = getTotalFareAmount(baseAmount)
        var noCountFare = 0
        if (!taxesFeesList.isNullOrEmpty()) {
            for (bean in taxesFeesList!!) {
                if (bean.isNotCountFee(passType)) {
                    // Each fee is truncated on its own, so a fee of 86.9 removes only 86.
                    noCountFare += (bean.taxFeePrice ?: "0").toDouble().toInt()
                }
            }
        }
        val result = totalFareAmount - noCountFare

        // Clamps the result so that fees larger than the total still give 0, not a negative
        // number.
        return if (result > 0) result else 0
    }

    class TaxesFeesListBean : Serializable {
        /**
         * taxFeePrice : 86.0
         * taxFeePriceType : CNY
         * taxFeeName : ADT:TAX
         * taxFeeType : TAX
         * notCountFee:"1"   是否不计算金额
         */
        var taxFeePrice: String? = ""
            get() {
                // A read never gives null or empty here, because a missing price reads as "0".
                return if (field.isNullOrEmpty()) "0" else field
            }
        var taxFeePriceType: String? = ""
        var taxFeeName: String? = ""
        var taxFeeType: String? = ""
        /**
         * Only the exact string "1" marks the fee as excluded. Null, empty and "0" all leave it
         * counted.
         */
        private var notCountFee: String? = ""

        val isHaveNotCountFee: Boolean
            get() = notCountFee == "1"

        fun isNotCountFee(passType: Int): Boolean {
            if (isHaveNotCountFee) {
                return isAdtBoy(passType)
            }
            return false
        }

        /**
         * An excluded fee shows as "0" for pass types 12 to 15, while other pass types get the
         * stored price.
         */
        fun getTaxFeePrice(passType: Int): String {
            //选择儿童需要不保险金额
            if (isNotCountFee(passType)) {
                return "0"
            }
            return if (taxFeePrice.isNullOrEmpty()) "0" else taxFeePrice!!
        }

        companion object {
            //12-15 儿童
            fun isAdtBoy(passType: Int): Boolean {
                // Both ends are inclusive: 12 and 15 are true, and 11 and 16 are false.
                return passType >= 12 && passType <= 15
            }
        }
    }
}
