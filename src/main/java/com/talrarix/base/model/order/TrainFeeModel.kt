/*
 * Groups adult, child and infant fee lists for a train order. Each getter formats a total through
 * TicketFeeCalculator.describeFeeTotal, and the combined getters use the merged list from
 * getTotalFeeModels.
 */
package com.talrarix.base.model.order

import android.content.Context
import app.util.TicketFeeCalculator
import java.io.Serializable

class TrainFeeModel(
    var adtFeeModels: List<FeeModel>,
    var chdFeeModels: List<FeeModel>,
    var infFeeModels: List<FeeModel>,
    var adtCount: Int,
    var chdCount: Int,
    var infCount: Int
) : Serializable {


    fun getAdtTotalFee(context: Context): CharSequence {
        return TicketFeeCalculator.describeFeeTotal(context, adtFeeModels, -1.0)
    }

    fun getChdTotalFee(context: Context): CharSequence {
        return TicketFeeCalculator.describeFeeTotal(context, chdFeeModels, -1.0)
    }

    fun getInfTotalFee(context: Context): CharSequence {
        return TicketFeeCalculator.describeFeeTotal(context, infFeeModels, -1.0)
    }

    fun getTotalFee(context: Context): CharSequence {
        // No order price is stored here, so even the grand total passes -1.0.
        return TicketFeeCalculator.describeFeeTotal(context, getTotalFeeModels(), -1.0)
    }

    /**
     * Adds the constructor counts without checking them against list sizes; for example, counts of
     * 2, 1 and 1 give 4.
     */
    fun getTotalCount(): Int {
        return adtCount + chdCount + infCount
    }

    /**
     * Adds each merged entry's mileages and gives 0 for empty lists.
     */
    fun getTotalMileages(): Int {
        var total = 0
        getTotalFeeModels().forEach {
            total += it.mileages
        }
        return total
    }

    /**
     * Returns a new list in adult, child, infant order on every call.
     */
    fun getTotalFeeModels(): List<FeeModel> {
        return mutableListOf<FeeModel>().apply {
            addAll(adtFeeModels)
            addAll(chdFeeModels)
            addAll(infFeeModels)
        }
    }

}
