/*
 * Groups ticket fee lists for adults, children, infants and ts entries, and formats totals through
 * TicketFeeCalculator.describeFeeTotal. Each category getter passes only its own list. getTotalFee
 * and getTotalMileages work on the merged list from getTotalFeeModels.
 */
package com.talrarix.base.model.order

import android.content.Context
import app.util.TicketFeeCalculator
import java.io.Serializable

class TicketFeeModel(
    var adtFeeModels: List<FeeModel>,
    var chdFeeModels: List<FeeModel>,
    var infFeeModels: List<FeeModel>,
    var tsFeeModels: List<FeeModel>,
    private val orderPrices: Double,
    var adtCount: Int,
    var chdCount: Int,
    var infCount: Int
) : Serializable {

    fun getAdtTotalFee(context: Context): CharSequence {
        // Passes -1.0 instead of orderPrices, so only getTotalFee hands the stored order price to
        // the calculator.
        return TicketFeeCalculator.describeFeeTotal(context, adtFeeModels, -1.0)
    }

    fun getChdTotalFee(context: Context): CharSequence {
        return TicketFeeCalculator.describeFeeTotal(context, chdFeeModels, -1.0)
    }

    fun getInfTotalFee(context: Context): CharSequence {
        return TicketFeeCalculator.describeFeeTotal(context, infFeeModels, -1.0)
    }

    fun getTsfTotalFee(context: Context): CharSequence {
        return TicketFeeCalculator.describeFeeTotal(context, tsFeeModels, -1.0)
    }

    fun getTotalFee(context: Context): CharSequence {
        return TicketFeeCalculator.describeFeeTotal(context, getTotalFeeModels(), orderPrices)
    }

    /**
     * Sums each entry's mileages across all four lists, and returns 0 when every list is empty.
     */
    fun getTotalMileages(): Int {
        var total = 0
        getTotalFeeModels().forEach {
            total += it.mileages
        }
        return total
    }

    /**
     * Builds a new list on each call, in adult, child, infant, ts order. For example, lists of 2,
     * 1, 0 and 1 entries give 4 items.
     */
    fun getTotalFeeModels(): List<FeeModel> {
        return mutableListOf<FeeModel>().apply {
            addAll(adtFeeModels)
            addAll(chdFeeModels)
            addAll(infFeeModels)
            addAll(tsFeeModels)
        }
    }

}
