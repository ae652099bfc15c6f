/*
 * Turns the raw fee lines of a ticket or train order into lists of display rows for adults,
 * children and infants. For tickets it also builds an extra list of carbon, baggage and seat fees.
 * buildTicketFeeModel and buildTrainFeeModel each fill fresh LinkedHashMaps keyed by row type,
 * calling classifyTicketFee or classifyTrainFee once per fee line, so lines that map to the same
 * type are summed into one FeeModel. Ticket maps then get the payer's coupon added to the base
 * fare and are reshaped by normalizeFeeMap according to internationalFlag and orderType; train
 * maps skip both steps. Finally each map's rows are sorted by ascending corner.
 */
package app.util

import android.content.Context
import com.talrarix.base.R
import com.zalnolia.talrarix.common.utils.AnalyticsTracker
import com.talrarix.base.model.order.FeeModel
import com.talrarix.base.model.order.TicketDetailsModel
import com.talrarix.base.model.order.TicketFeeModel
import com.talrarix.base.model.order.TrainFeeModel
import order.status.OrderStatusHelper
import java.util.ArrayList
import java.util.LinkedHashMap
import app.common.JsonUtils

/**
 * Builds the fee breakdowns of ticket and train orders.
 *
 * Each original [TicketDetailsModel.FeeModel] is grouped by
 * [TicketDetailsModel.FeeModel.passengerType]:
 *  1. Adult: passengerType == "ADT"
 *  2. Child: passengerType == "CHD"
 *  3. Infant: passengerType == "INF"
 * Fees of any other passenger type are dropped. Carbon offset, baggage and seat fees
 * go to a separate extra fee list regardless of the passenger type.
 */
object TicketFeeCalculator {

    /**
     * Adds up spendFee of each line whose spendType is exactly "ETCV". The match is
     * case-sensitive, unlike classifyTicketFee, which uppercases first. A null list, or one with
     * no ETCV lines, yields 0.0. Example: ETCV 100.0, ETCV 50.0 and YQ 30.0 give 150.0.
     */
    @JvmStatic
    fun sumEtcvFees(feeList: List<TicketDetailsModel.FeeModel>?): Double {
        var total = 0.0
        feeList?.forEach { fee ->
            if (fee.spendType == "ETCV") {
                total = PriceFormatter.addDoubles(total, fee.spendFee)
            }
        }
        return total
    }

    /**
     * Adds each service coupon whose registerType equals couponType to the given row: couponAmount
     * goes onto fee and couponMileage (null counted as 0) onto mileages. The row passed in is
     * changed and then returned, so the caller's new FeeModel is the one stored. Example: a row of
     * 80.0 with matching coupons of 10.0 and 5.0 ends at 95.0, and coupons of other types are
     * skipped.
     */
    private fun applyServiceCoupons(
        couponType: Int,
        detailsModel: TicketDetailsModel,
        baseFee: FeeModel,
    ): FeeModel {
        var fee = baseFee.fee
        var mileages = baseFee.mileages
        detailsModel.serviceCouponUsedList?.forEach { used ->
            if (used.registerType != null && used.registerType == couponType) {
                fee = PriceFormatter.addDoubles(fee, used.couponAmount)
                mileages += used.couponMileage ?: 0
            }
        }
        baseFee.fee = fee
        baseFee.mileages = mileages
        return baseFee
    }

    /**
     * Any code other than the three listed, including null, returns null, and callers then drop
     * the fee line.
     */
    private fun selectPassengerFeeMap(
        passengerType: String?,
        adultFeeMap: LinkedHashMap<String, FeeModel>,
        childFeeMap: LinkedHashMap<String, FeeModel>,
        infantFeeMap: LinkedHashMap<String, FeeModel>,
    ): LinkedHashMap<String, FeeModel>? {
        return when (passengerType) {
            "ADT" -> adultFeeMap
            "CHD" -> childFeeMap
            "INF" -> infantFeeMap
            else -> null
        }
    }

    /**
     * The order of steps matters. addCouponToJpfFee needs the JPF rows that classification
     * created, and it runs before normalizeFeeMap, which may fold tax rows into JPF or, for some
     * order types, remove JPF altogether.
     */
    @JvmStatic
    fun buildTicketFeeModel(context: Context, detailsModel: TicketDetailsModel): TicketFeeModel {
        val feeList = detailsModel.feeList ?: ArrayList()
        AnalyticsTracker.log(JsonUtils.toJson(feeList))
        val adultFeeMap = LinkedHashMap<String, FeeModel>()
        val childFeeMap = LinkedHashMap<String, FeeModel>()
        val infantFeeMap = LinkedHashMap<String, FeeModel>()
        val extraFeeMap = LinkedHashMap<String, FeeModel>()

        var adultCount = 0
        var childCount = 0
        var infantCount = 0

        // Each passenger count comes from the first line of that type whose count is positive;
        // null counts read as 0 and leave the search open. Example: ADT lines with counts null, 2
        // and 3 give adultCount 2.
        feeList.forEach { fee ->
            val passengerType = fee.passengerType
            if (adultCount <= 0 && passengerType == "ADT") adultCount = fee.count ?: 0
            if (childCount <= 0 && passengerType == "CHD") childCount = fee.count ?: 0
            if (infantCount <= 0 && passengerType == "INF") infantCount = fee.count ?: 0
            classifyTicketFee(context, detailsModel, fee, adultFeeMap, childFeeMap, infantFeeMap, extraFeeMap)
        }

        // Apply JPF coupon adjustments for the payer
        addCouponToJpfFee(detailsModel, adultFeeMap, childFeeMap, infantFeeMap)

        // Normalize each passenger list
        normalizeFeeMap(context, detailsModel, adultFeeMap)
        normalizeFeeMap(context, detailsModel, childFeeMap)
        normalizeFeeMap(context, detailsModel, infantFeeMap)

        // Map values keep insertion order and sortWith is stable, so rows with equal corner stay
        // in the order their types first appeared.
        val adultList = ArrayList(adultFeeMap.values)
        val childList = ArrayList(childFeeMap.values)
        val infantList = ArrayList(infantFeeMap.values)
        val extraList = ArrayList(extraFeeMap.values)
        adultList.sortWith { a, b -> compareTicketAdultCorner(a, b) }
        childList.sortWith { a, b -> compareTicketChildCorner(a, b) }
        infantList.sortWith { a, b -> compareTicketInfantCorner(a, b) }
        extraList.sortWith { a, b -> compareExtraFeeCorner(a, b) }
        // orderPrices is passed through as given, with null becoming 0.0; it is not checked
        // against the row sums.
        return TicketFeeModel(
            adultList,
            childList,
            infantList,
            extraList,
            detailsModel.orderPrices ?: 0.0,
            adultCount,
            childCount,
            infantCount,
        )
    }

    /**
     * Ascending corner order: with the corners set in this file, from 0 to 12, the base fare row
     * (0) comes first and the mail payment row (12) last.
     */
    private fun compareTicketAdultCorner(previous: FeeModel, current: FeeModel): Int = previous.corner - current.corner

    private fun compareTicketChildCorner(previous: FeeModel, current: FeeModel): Int = previous.corner - current.corner

    private fun compareTicketInfantCorner(previous: FeeModel, current: FeeModel): Int = previous.corner - current.corner

    /**
     * Each extra row is built with corner 0, so this sort leaves the extra list in insertion
     * order.
     */
    private fun compareExtraFeeCorner(previous: FeeModel, current: FeeModel): Int = previous.corner - current.corner

    /**
     * Sums fee and mileages over the given rows and formats them through PriceFormatter. A
     * negative preCalculatedTotal means no total was supplied, so the summed fee is shown; zero or
     * more replaces the sum, while mileages are still taken from the rows. Example: rows of
     * 30.0/100 and 20.0/0 with -1.0 show 50.0 and 100; with 45.0 they show 45.0 and 100.
     */
    @JvmStatic
    fun describeFeeTotal(context: Context, feeModels: List<FeeModel>, preCalculatedTotal: Double): CharSequence {
        var total = 0.0
        var totalMileages = 0
        for (item in feeModels) {
            total += item.fee
            totalMileages += item.mileages
        }
        val payTotal = if (preCalculatedTotal >= 0) preCalculatedTotal else total
        return PriceFormatter.formatPriceMileage(context, payTotal, totalMileages)
    }

    /**
     * Turns one raw fee line into a FeeModel row and stores it in the right map. The when branches
     * are tested top to bottom, so a spendType listed in ticketTax keeps its own code as row type
     * unless it is CARBONFEE, BAGGAGEFEE, SEATFEE or WASQ. Later codes such as CN or YQ that
     * appear in ticketTax never reach their own branches.
     */
    private fun classifyTicketFee(
        context: Context,
        model: TicketDetailsModel,
        fee: TicketDetailsModel.FeeModel,
        adultFeeMap: LinkedHashMap<String, FeeModel>,
        childFeeMap: LinkedHashMap<String, FeeModel>,
        infantFeeMap: LinkedHashMap<String, FeeModel>,
        extraFeeMap: LinkedHashMap<String, FeeModel>,
    ) {
        // Null spendFee and mileages count as zero, and uppercasing makes the code match
        // case-insensitive.
        val spendType = fee.spendType?.uppercase() ?: ""
        val feeAmount = fee.spendFee ?: 0.0
        val mileage = fee.mileages ?: 0
        // WASQ and ETCV both become type JPF, so they add up into one base fare row. XHLC and
        // CHGEM are mileage-only rows: fee is 0.0 and spendFee is truncated into mileages, so 12.7
        // becomes 12. CN, YQ and OTAX get separate rows when internationalFlag is 2; otherwise
        // they merge with unknown codes into JJ_RY_FJF.
        val spec = when (spendType) {
            "CARBONFEE" -> applyServiceCoupons(54, model, FeeModel(0, "CARBONFEE", context.getString(R.string.stroke_carbon_offset), feeAmount, mileage))
            "BAGGAGEFEE" -> applyServiceCoupons(14, model, FeeModel(0, "BAGGAGEFEE", OrderStatusHelper.getServiceText(context, 14), feeAmount, mileage))
            "SEATFEE" -> applyServiceCoupons(4, model, FeeModel(0, "SEATFEE", OrderStatusHelper.getServiceText(context, 4), feeAmount, mileage))
            "WASQ" -> FeeModel(0, "JPF", context.getString2(R.string.flight_price_ticket), feeAmount, mileage)
            in model.ticketTax.orEmpty() ->
                FeeModel(0, spendType, context.getString2(R.string.airfare_including_q), feeAmount, mileage)
            "XHLC" -> FeeModel(1, "HFLC", context.getString2(R.string.huafei_licheng), 0.0, feeAmount.toInt())
            "CN" -> if (model.internationalFlag == 2) {
                // Corner 3 places international airport construction after the base fare and
                // before the fuel surcharge row at corner 5.
                FeeModel(3, "JCF_GJ", context.getString2(R.string.airport_construction_fee_international), feeAmount, mileage)
            } else {
                // Unlike the YQ and OTAX branches, this row takes 0 mileages, so the CN line's
                // mileages do not reach JJ_RY_FJF.
                FeeModel(
                    4,
                    "JJ_RY_FJF",
                    context.getString2(R.string.fuel_surcharge) +
                        "+" +
                        context.getString2(R.string.airport_fee_and_surcharge),
                    feeAmount,
                    0,
                )
            }
            "YQ" -> if (model.internationalFlag == 2) {
                FeeModel(5, "RY_FJF", context.getString2(R.string.fuel_surcharges), feeAmount, mileage)
            } else {
                FeeModel(
                    4,
                    "JJ_RY_FJF",
                    context.getString2(R.string.fuel_surcharge) +
                        "+" +
                        context.getString2(R.string.airport_fee_and_surcharge),
                    feeAmount,
                    mileage,
                )
            }
            "OTAX" -> if (model.internationalFlag == 2) {
                FeeModel(10, "QT_FJF", context.getString2(R.string.other_surcharges), feeAmount, mileage)
            } else {
                FeeModel(
                    4,
                    "JJ_RY_FJF",
                    context.getString2(R.string.fuel_surcharge) +
                        "+" +
                        context.getString2(R.string.airport_fee_and_surcharge),
                    feeAmount,
                    mileage,
                )
            }
            "UPGD", "OUPGD" ->
                if (model.orderType == 26 && model.printTicketFlag == "4") {
                    // UPGD and OUPGD join TDIFF in SE_CJ when orderType is 26 and printTicketFlag
                    // is "4"; SE_CJ is one of the two rows normalizeFeeMap keeps for orderType 26.
                    FeeModel(6, "SE_CJ", context.getString2(R.string.shuifei_chajia), feeAmount, mileage)
                } else {
                    // Otherwise the difference goes to CJ, one of the two rows normalizeFeeMap
                    // keeps for orderType 2.
                    FeeModel(6, "CJ", context.getString2(R.string.price_difference), feeAmount, mileage)
                }
            "TDIFF" -> FeeModel(6, "SE_CJ", context.getString2(R.string.shuifei_chajia), feeAmount, mileage)
            "CHGE" ->
                if (model.orderType == 26 && model.printTicketFlag == "4") {
                    // CHGE keeps its own type here; normalizeFeeMap later adds it into SXF or BGF
                    // only when no OCHGE row exists.
                    FeeModel(9, "CHGE", context.getString2(R.string.string_cn_fee), feeAmount, mileage)
                } else {
                    FeeModel(10, "CHGE", context.getString2(R.string.change_price), feeAmount, mileage)
                }
            "OCHGE" ->
                if (model.orderType == 26 && model.printTicketFlag == "4") {
                    FeeModel(9, "OCHGE", context.getString2(R.string.string_cn_fee), feeAmount, mileage)
                } else {
                    FeeModel(10, "OCHGE", context.getString2(R.string.change_price), feeAmount, mileage)
                }
            "CHGEM" -> FeeModel(9, "SXF", context.getString2(R.string.string_cn_fee), 0.0, feeAmount.toInt())
            "MAGE" -> FeeModel(12, "LC_ZF_JPF", context.getString2(R.string.mail_pay_tciket), feeAmount, mileage)
            "1" -> FeeModel(11, "HK_YWX", context.getString2(R.string.insurance_title), feeAmount, mileage)
            "ETCV" -> FeeModel(0, "JPF", context.getString2(R.string.flight_price_ticket), feeAmount, mileage)
            "YQEXST" -> FeeModel(7, "YQEXST", context.getString2(R.string.ticket_fee_yqexst), feeAmount, mileage)
            "UMFEE" -> FeeModel(8, "UMFEE", context.getString2(R.string.ticket_fee_umfee), feeAmount, mileage)
            else -> if (model.internationalFlag == 2) {
                // Any other code goes to QT_FJF or JJ_RY_FJF depending on internationalFlag, so
                // unknown charges are summed with the other surcharges rather than dropped.
                FeeModel(10, "QT_FJF", context.getString2(R.string.other_surcharges), feeAmount, mileage)
            } else {
                FeeModel(
                    4,
                    "JJ_RY_FJF",
                    context.getString2(R.string.fuel_surcharge) +
                        "+" +
                        context.getString2(R.string.airport_fee_and_surcharge),
                    feeAmount,
                    mileage,
                )
            }
        }
        // Extra rows go to extraFeeMap whatever the passenger type, so they are summed across all
        // passengers. Other rows go by passenger type and are dropped when the type is unknown.
        val targetMap = if (spec.type == "CARBONFEE" || spec.type == "BAGGAGEFEE" || spec.type == "SEATFEE") {
            extraFeeMap
        } else {
            selectPassengerFeeMap(fee.passengerType, adultFeeMap, childFeeMap, infantFeeMap)
        }
        if (targetMap != null) {
            // Rows are merged by type: the first line stores its new FeeModel, and later ones add
            // fee and mileages into it. Example: two domestic adult YQ lines of 40.0 and 60.0 make
            // one JJ_RY_FJF row of 100.0.
            val existing = targetMap[spec.type]
            if (existing == null) {
                targetMap[spec.type ?: ""] = spec
            } else {
                existing.fee = PriceFormatter.addDoubles(existing.fee, spec.fee)
                existing.mileages += spec.mileages
            }
        }
    }

    /**
     * Train counterpart of classifyTicketFee. A TRAINFEE line becomes a corner 0 row labelled by
     * passenger type, and every other spendType collapses into one unlabelled row keyed by the
     * empty string at corner 10. Rows are merged by type the same way, here with plain addition.
     */
    private fun classifyTrainFee(
        context: Context,
        model: TicketDetailsModel,
        fee: TicketDetailsModel.FeeModel,
        adultFeeMap: LinkedHashMap<String, FeeModel>,
        childFeeMap: LinkedHashMap<String, FeeModel>,
        infantFeeMap: LinkedHashMap<String, FeeModel>,
    ) {
        val spendType = fee.spendType?.uppercase() ?: ""
        val feeAmount = fee.spendFee ?: 0.0
        val mileage = fee.mileages ?: 0
        val spec = if (spendType == "TRAINFEE") {
            val desc = when (fee.passengerType) {
                "INF" -> context.getString(R.string.string_ticket_inf)
                "CHD" -> context.getString(R.string.chd_ticket_price)
                "ADT" -> context.getString(R.string.adt_ticket_fee)
                else -> ""
            }
            FeeModel(0, "TRAINFEE", desc, feeAmount, mileage)
        } else {
            FeeModel(10, "", "", feeAmount, mileage)
        }
        val targetMap = selectPassengerFeeMap(fee.passengerType, adultFeeMap, childFeeMap, infantFeeMap)
        if (targetMap != null) {
            val existing = targetMap[spec.type]
            if (existing == null) {
                targetMap[spec.type ?: ""] = spec
            } else {
                existing.fee += spec.fee
                existing.mileages += spec.mileages
            }
        }
    }

    /**
     * Reshapes one passenger map after classification. Empty maps are left alone, so passenger
     * types with no fees get no placeholder rows. Zero placeholders ensure the standard surcharge
     * rows exist. Tax rows are then folded into the base fare and empty optional rows are dropped.
     * For orderType 2 or 26, the map is reduced to its change-fee rows.
     */
    private fun normalizeFeeMap(context: Context, model: TicketDetailsModel, feeMap: LinkedHashMap<String, FeeModel>) {
        if (feeMap.isEmpty()) return
        // International maps need the three split surcharge rows; others need only the combined
        // JJ_RY_FJF row.
        if (model.internationalFlag == 2) {
            if (feeMap["JCF_GJ"] == null) feeMap["JCF_GJ"] = FeeModel(3, "JCF_GJ", context.getString2(R.string.airport_construction_fee_international), 0.0, 0)
            if (feeMap["RY_FJF"] == null) feeMap["RY_FJF"] = FeeModel(5, "RY_FJF", context.getString2(R.string.fuel_surcharges), 0.0, 0)
            if (feeMap["QT_FJF"] == null) feeMap["QT_FJF"] = FeeModel(10, "QT_FJF", context.getString2(R.string.other_surcharges), 0.0, 0)
        } else {
            if (feeMap["JJ_RY_FJF"] == null) {
                val desc = context.getString2(R.string.fuel_surcharge) +
                    "+" +
                    context.getString2(R.string.airport_fee_and_surcharge)
                feeMap["JJ_RY_FJF"] = FeeModel(4, "JJ_RY_FJF", desc, 0.0, 0)
            }
        }
        // Each ticketTax code that has a row is added into JPF and removed, and the codes are
        // joined with "、" for the label. Without a JPF row, tax rows stay as they are. Example:
        // ticketTax [XT, YR] with both rows present gives taxChain "XT、YR" once the trailing
        // separator is cut.
        val baseFare = feeMap["JPF"]
        var taxChain = ""
        model.ticketTax?.forEach { type ->
            val taxFee = feeMap[type]
            if (baseFare != null && taxFee != null) {
                baseFare.fee += taxFee.fee
                baseFare.mileages += taxFee.mileages
                taxChain += type + "、"
                feeMap.remove(type)
            }
        }
        taxChain = if (taxChain.isNotEmpty()) taxChain.substring(0, taxChain.length - 1) else taxChain
        // Only orderType 27 shows the included tax codes in the base fare label.
        if (model.orderType == 27 && baseFare != null && taxChain.isNotEmpty()) {
            baseFare.desc = context.getString(R.string.airfare_including_q, taxChain)
        }
        // hage is kept even when its row is removed, because the orderType 26 branch below still
        // adds its fee and mileages into SXF.
        val hage = feeMap["HFLC"]
        if (hage != null && hage.mileages <= 0) feeMap.remove("HFLC")
        val yqexst = feeMap["YQEXST"]
        if (yqexst != null && yqexst.fee <= 0) feeMap.remove("YQEXST")
        val umfee = feeMap["UMFEE"]
        if (umfee != null && umfee.fee <= 0) feeMap.remove("UMFEE")
        // For orderType 2, only the price difference CJ and the change fee BGF survive, each
        // created at zero when absent. BGF receives OCHGE, or CHGE when there is no OCHGE.
        if (model.orderType == 2) {
            if (feeMap["CJ"] == null) {
                feeMap["CJ"] = FeeModel(6, "CJ", context.getString2(R.string.price_difference), 0.0, 0)
            }
            val change = feeMap["BGF"] ?: FeeModel(10, "BGF", context.getString2(R.string.change_price), 0.0, 0).also { feeMap["BGF"] = it }
            mergeChangeFees(change, feeMap)
            // Removal goes through the iterator, since removing through the map inside the loop
            // would throw ConcurrentModificationException.
            val iterator = feeMap.iterator()
            var fee: MutableMap.MutableEntry<String, FeeModel>
            while (iterator.hasNext()) {
                fee = iterator.next()
                if (fee.key != "CJ" && fee.key != "BGF") {
                    try {
                        iterator.remove()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // For orderType 26, only SE_CJ and SXF survive. SXF, which already holds any CHGEM
        // mileages, also receives the change fee and the HFLC row. Example: CHGEM 300, XHLC 500
        // and CHGE 20.0 end as SXF with fee 20.0 and 800 mileages.
        if (model.orderType == 26) {
            val change = feeMap["SE_CJ"] ?: FeeModel(6, "SE_CJ", context.getString2(R.string.shuifei_chajia), 0.0, 0).also { feeMap["SE_CJ"] = it }
            val chge = feeMap["SXF"] ?: FeeModel(9, "SXF", context.getString2(R.string.string_cn_fee), 0.0, 0).also { feeMap["SXF"] = it }
            mergeChangeFees(chge, feeMap)
            if (hage != null) {
                chge.fee += hage.fee
                chge.mileages += hage.mileages
                feeMap.remove("HFLC")
            }
            val iterator = feeMap.iterator()
            var value: FeeModel
            while (iterator.hasNext()) {
                value = iterator.next().value
                // This filter checks the row's type rather than its key; for rows stored by this
                // code, key and type are the same.
                if (value.type != "SE_CJ" && value.type != "SXF") {
                    try {
                        iterator.remove()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Finds the payer as the first traveler with ifEcPay "1" on the first ticket, then adds the
     * order's couponAmount to the JPF row in the map for that traveler's travelType. Nothing
     * changes when there is no such traveler, the type is unknown, or that map has no JPF row.
     * Example: an adult payer with JPF 900.0 and couponAmount 100 ends with JPF 1000.0.
     */
    private fun addCouponToJpfFee(
        model: TicketDetailsModel,
        adultFeeMap: LinkedHashMap<String, FeeModel>,
        childFeeMap: LinkedHashMap<String, FeeModel>,
        infantFeeMap: LinkedHashMap<String, FeeModel>,
    ) {
        val payerType = model.ticketList?.firstOrNull()?.travelerlist
            ?.firstOrNull { it.ifEcPay == "1" }?.travelType
        val map = selectPassengerFeeMap(payerType, adultFeeMap, childFeeMap, infantFeeMap)
        if (map != null && map["JPF"] != null) {
            val jpf = map["JPF"]
            jpf!!.fee += (model.couponAmount ?: 0)
        }
    }

    /**
     * Adds one change fee into target: OCHGE when present, otherwise CHGE, never both. Example:
     * with CHGE 20.0 and OCHGE 30.0, only 30.0 is added. The source rows stay in the map for the
     * caller's filtering to remove.
     */
    private fun mergeChangeFees(target: FeeModel, feeMap: LinkedHashMap<String, FeeModel>) {
        val chge = feeMap["CHGE"]
        val ochge = feeMap["OCHGE"]
        if (ochge != null) {
            target.fee += ochge.fee
            target.mileages += ochge.mileages
        } else if (chge != null) {
            target.fee += chge.fee
            target.mileages += chge.mileages
        }
    }

    /**
     * Builds the train breakdown like buildTicketFeeModel, taking the first positive count per
     * passenger type. It has no extra list, coupon step or normalization, so the maps are only
     * sorted.
     */
    @JvmStatic
    fun buildTrainFeeModel(context: Context, detailsModel: TicketDetailsModel): TrainFeeModel {
        val trainFeeList = detailsModel.trainFeeList ?: ArrayList()
        AnalyticsTracker.log(JsonUtils.toJson(trainFeeList))
        val adultFeeMap = LinkedHashMap<String, FeeModel>()
        val childFeeMap = LinkedHashMap<String, FeeModel>()
        val infantFeeMap = LinkedHashMap<String, FeeModel>()
        var adult = 0
        var child = 0
        var infant = 0
        trainFeeList.forEach { fee ->
            val type = fee.passengerType
            if (adult <= 0 && type == "ADT") adult = fee.count ?: 0
            if (child <= 0 && type == "CHD") child = fee.count ?: 0
            if (infant <= 0 && type == "INF") infant = fee.count ?: 0
            classifyTrainFee(context, detailsModel, fee, adultFeeMap, childFeeMap, infantFeeMap)
        }
        val adultList = ArrayList(adultFeeMap.values)
        val childList = ArrayList(childFeeMap.values)
        val infantList = ArrayList(infantFeeMap.values)
        adultList.sortWith { a, b -> compareAdultFeeCorner(a, b) }
        childList.sortWith { a, b -> compareChildFeeCorner(a, b) }
        infantList.sortWith { a, b -> compareInfantFeeCorner(a, b) }
        return TrainFeeModel(adultList, childList, infantList, adult, child, infant)
    }

    /**
     * Ascending corner order puts the TRAINFEE row (0) before the combined other-fee row (10).
     */
    private fun compareAdultFeeCorner(previous: FeeModel, current: FeeModel): Int = previous.corner - current.corner

    private fun compareChildFeeCorner(previous: FeeModel, current: FeeModel): Int = previous.corner - current.corner

    private fun compareInfantFeeCorner(previous: FeeModel, current: FeeModel): Int = previous.corner - current.corner

}
