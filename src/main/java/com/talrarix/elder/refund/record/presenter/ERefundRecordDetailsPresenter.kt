/*
 * Turns a ChangeRefundModel into mileage rule rows and a rule URL, and fetches refund history
 * detail for the view. buildMileageRules and buildTicketRule are pure conversions that both read
 * the model's travelList, which must be non-null; buildTicketRule also needs at least one outbound
 * segment. loadRefundDetails sends registerNumber and applyFlowNo to getRefundHistoryDetail and
 * hands the result to the attached RefundDetailCallback view.
 */
package com.talrarix.elder.refund.record.presenter

import app.refund3.RefundDetailCallback
import app.network2.ElderApiService
import app.util.TicketRuleUtil
import com.talrarix.base.model.order.MileageRulesModel
import com.talrarix.base.model.order.TicketRuleModel
import com.talrarix.elder.base.rx.BasePresenter
import com.talrarix.elder.common.model.refund.ChangeRefundModel
import com.talrarix.elder.common.model.refund.TravelModel
import rxutil.subscribeWithAutoDispose

class ERefundRecordDetailsPresenter : BasePresenter<RefundDetailCallback>(), ERefundRecordDetailsContract.Presenter {

    /**
     * Builds one rule row per segment, in list order, so three segments give rows using usedescGo,
     * usedescBack and usedescBack.
     */
    fun buildMileageRules(changeRefundModel: ChangeRefundModel): ArrayList<MileageRulesModel> {

        val ruleList = ArrayList<MileageRulesModel>()

        // The !! throws NullPointerException when travelList is null, while an empty list simply
        // yields an empty result.
        for (index in changeRefundModel.travelList!!.indices) {

            val travel = changeRefundModel.travelList[index]

            // The first segment uses the outbound rules, all others the return rules
            val mileageModel = MileageRulesModel().apply {
                this.dep = travel.departureAirport
                this.arr = travel.arrivalAirport
                this.rulesDesc = if (index == 0) changeRefundModel.usedescGo else changeRefundModel.usedescBack
            }
            ruleList.add(mileageModel)

        }

        return ruleList

    }

    /**
     * Copies the order flags and passenger counts into a TicketRuleModel, splits the segments into
     * outbound and return, fills the route and seat-level fields, and returns the URL that
     * TicketRuleUtil builds from the model.
     */
    fun buildTicketRule(changeRefundModel: ChangeRefundModel, registerNumber: String): String {

        val ruleModel = TicketRuleModel().apply {
            subType = changeRefundModel.subType
            ifPnrPay = changeRefundModel.ifPnrPay
            printTicketFlag = changeRefundModel.printTicketFlag
            orderType = changeRefundModel.registerType
            usedescGo = changeRefundModel.usedescGo
            // A null or non-numeric flag falls back to 0, so "1" gives 1 and "abc" gives 0.
            internationalFlag = changeRefundModel.internationalFlag?.toIntOrNull() ?: 0
            this.registerNumber = registerNumber
            ff_type = "3"
            adtNumber = changeRefundModel.adtCount
            childNumber = changeRefundModel.chdCount
            infNumber = changeRefundModel.infCount
        }

        val goList = ArrayList<TravelModel>()
        val backList = ArrayList<TravelModel>()

        // When roundTrip is "0", every segment goes to goList whatever its goOrBack value, so
        // backList stays empty.
        val isSingleTrip = "0" == changeRefundModel.roundTrip
        if (isSingleTrip) {
            goList.addAll(changeRefundModel.travelList!!)
        } else {
            // Segments without a direction or marked "go" belong to the outbound trip
            changeRefundModel.travelList!!.forEach { travel ->
                if (travel.goOrBack.isNullOrEmpty() || "go" == travel.goOrBack) {
                    goList.add(travel)
                } else {
                    backList.add(travel)
                }
            }
        }

        // The departure time and cabin come from the first outbound segment, so goList must hold
        // at least one segment at this point.
        ruleModel.depDate = goList[0].departureDate
        ruleModel.depTime = goList[0].departureTime
        ruleModel.cabinId = goList[0].seatlevel

        ruleModel.org = goList[0].departureAirport
        // The destination is the last outbound segment's arrival, so the legs A-B then B-C give
        // org A and dst C.
        ruleModel.dst = goList[goList.size - 1].arrivalAirport

        // Seat levels are comma-joined in segment order, so Y, Y, F becomes "Y,Y,F", while a
        // single segment passes its seat level through unchanged.
        if (goList.size > 1) {
            val buffer = StringBuffer()
            buffer.append(goList[0].seatlevel)
            for (index in 1 until goList.size) {
                buffer.append("," + goList[index].seatlevel)
            }
            ruleModel.goList = buffer.toString()
        } else {
            ruleModel.goList = goList[0].seatlevel
        }

        // Return fields are filled only for a round trip that actually has return segments, using
        // the same first-departure, last-arrival and joined-seat-level rules as the outbound trip.
        if (!isSingleTrip && backList.isNotEmpty()) {
            ruleModel.backOrg = backList[0].departureAirport
            ruleModel.backDst = backList[backList.size - 1].arrivalAirport
            ruleModel.backDate = backList[0].departureDate
            if (backList.size > 1) {
                val buffer = StringBuffer()
                buffer.append(backList[0].seatlevel)
                for (index in 1 until backList.size) {
                    buffer.append("," + backList[index].seatlevel)
                }
                ruleModel.backList = buffer.toString()
            } else {
                ruleModel.backList = backList[0].seatlevel
            }
        } else {
            // These fields are set to empty strings here rather than left unset.
            ruleModel.backList = ""
            ruleModel.backOrg = ""
            ruleModel.backDst = ""
        }

        return TicketRuleUtil.buildUrl(ruleModel)

    }

    /**
     * Both keys are sent as given; the response goes straight to showRefundDetails, and
     * subscribeWithAutoDispose receives the current view.
     */
    fun loadRefundDetails(registerNumber: String, applyFlowNo: String) {

        val params = HashMap<String, Any>()
        params["registerNumber"] = registerNumber
        params["applyFlowNo"] = applyFlowNo

        val source = ElderApiService.getRefundHistoryDetail(params)
        source.subscribeWithAutoDispose(getView()) {
            getView().showRefundDetails(it)
        }

    }

}
