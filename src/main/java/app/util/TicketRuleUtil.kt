/*
 * Derives a TicketRuleModel from a TicketDetailsModel, turns that model into a rules-page URL, and
 * separately lists a mileage-rule description for each leg. buildRuleUrl chains buildTicketRule
 * and then buildUrl. buildTicketRule counts passenger types on the first ticket, splits the legs
 * into outbound and return, and joins their seat levels with commas. buildUrl checks flags in a
 * fixed priority and either returns a text field, returns a fixed page with the locale code
 * appended, or embeds model fields as a JSON-like object in the URL path.
 */
package app.util

import com.talrarix.base.model.order.MileageRulesModel
import util.FlagChecker
import com.talrarix.base.model.order.TicketDetailsModel
import com.talrarix.base.model.order.TicketRuleModel

object TicketRuleUtil {

    @JvmStatic
    fun buildTicketRule(detailsModel: TicketDetailsModel): TicketRuleModel {
        // Precondition: ticketList must be non-null (`!!` throws otherwise) and non-empty, because
        // the next line indexes element 0.
        val ticketList = detailsModel.ticketList!!
        val travelerlist = ticketList[0].travelerlist!!
        var adtCount = 0
        var childCount = 0
        var infCount = 0

        // Only the first ticket's travelers are counted, and unknown travelType values are
        // ignored. For example, [ADT, ADT, CHD] gives 2, 1, 0.
        for (traveler in travelerlist) {
            when (traveler.travelType) {
                "ADT" -> adtCount++
                "CHD" -> childCount++
                "INF" -> infCount++
            }
        }
        val rule = TicketRuleModel()
        rule.subType = detailsModel.subType
        rule.ifPnrPay = detailsModel.ifPnrPay
        rule.printTicketFlag = detailsModel.printTicketFlag
        rule.orderType = detailsModel.orderType.toString()
        rule.usedescGo = detailsModel.usedescGo
        rule.teamFftype = detailsModel.teamFftype
        // A null flag becomes 0, which buildUrl later writes as "out" = "-1".
        rule.internationalFlag = detailsModel.internationalFlag ?: 0
        rule.registerNumber = detailsModel.orderNumber
        rule.adtNumber = adtCount
        rule.childNumber = childCount
        rule.infNumber = infCount

        val goList = mutableListOf<TicketDetailsModel.TicketModel>()
        val backList = mutableListOf<TicketDetailsModel.TicketModel>()

        // Unless the order is explicitly one-way, legs are split into outbound and return by goOrBack
        if (detailsModel.roundTrip == 0) {
            goList.addAll(ticketList)
        } else {
            for (ticket in ticketList) {
                val goOrBack = ticket.goOrBack
                if (goOrBack != null && goOrBack.contains("go")) {
                    goList.add(ticket)
                } else {
                    backList.add(ticket)
                }
            }
        }
        // goList must be non-empty here. If roundTrip is non-zero and no leg's goOrBack contains
        // "go", indexing 0 throws.
        rule.depDate = goList[0].departureDate
        rule.depTime = goList[0].getDepartureTimeFormat()
        rule.cabinId = goList[0].seatlevel
        rule.org = goList[0].departureAirport
        // Origin comes from the first outbound leg and destination from the last one, so the legs
        // A→B and B→C give org A and dst C.
        rule.dst = goList[goList.size - 1].arrivalAirport
        // Several legs join as "Y,Y,F". A single leg's seatlevel is copied as is, null included.
        if (goList.size > 1) {
            val goSeatLevels = StringBuilder()
            goSeatLevels.append(goList[0].seatlevel)
            for (i in 1 until goList.size) {
                goSeatLevels.append(",").append(goList[i].seatlevel)
            }
            rule.goList = goSeatLevels.toString()
        } else {
            rule.goList = goList[0].seatlevel
        }
        // When roundTrip is 0 every leg went to goList, so backList is empty and this test reduces
        // to "backList is non-empty".
        if ((detailsModel.roundTrip == null || detailsModel.roundTrip != 0) && backList.size != 0) {
            rule.backOrg = backList[0].departureAirport
            rule.backDst = backList[backList.size - 1].arrivalAirport
            rule.backDate = backList[0].departureDate

            if (backList.size > 1) {
                val backSeatLevels = StringBuilder()
                backSeatLevels.append(backList[0].seatlevel)
                for (i in 1 until backList.size) {
                    backSeatLevels.append(",").append(backList[i].seatlevel)
                }
                rule.backList = backSeatLevels.toString()
            } else {
                rule.backList = backList[0].seatlevel
            }
        } else {
            // With no return legs these fields become empty strings, while backDate keeps whatever
            // the new model holds.
            rule.backList = ""
            rule.backOrg = ""
            rule.backDst = ""
        }
        return rule

    }

    @JvmStatic
    fun buildRuleUrl(detailsModel: TicketDetailsModel): String {
        // The value holds the built rule model, not a URL.
        val url = buildTicketRule(detailsModel)
        return buildUrl(url)
    }

    @JvmStatic
    fun buildUrl(model: TicketRuleModel): String {
        // The order of these checks matters. A printTicketFlag of "2" or "4" returns usedescGo
        // (empty if null) ahead of every subType check. After that, subType "6", subType "13" and
        // then ifPnrPay "1" each select a fixed page with the locale code appended.
        if (model.printTicketFlag == "2" || model.printTicketFlag == "4") {
            return model.usedescGo ?: ""
        } else if (model.subType == "6") {
            return "https://m.talrarix.com.cn/ac/c/invoke/ffrules_stuticket@pg" + LocaleHelper.getLocaleCode()
        } else if (model.subType == "13") {
            return "https://m.talrarix.com.cn/ac/c/invoke/ffrules_sa@pg" + LocaleHelper.getLocaleCode()
        } else if (model.ifPnrPay == "1") {
            return "https://m.talrarix.com.cn/ac/c/invoke/fareRules@pg" + LocaleHelper.getLocaleCode()
        }

        // True only for orderType "1" combined with subType "43".
        val isTeamHkMacan = model.orderType == "1" && model.subType == "43"

        // `&&` binds tighter than `||`, so this branch runs for orderType "27" alone, or when
        // isTeamHkMacan holds and FlagChecker.matches("2", teamFftype) is false. The trailing type
        // parameter is "team" only in the second case; otherwise the URL ends with "?type=".
        return if (model.orderType == "27" || isTeamHkMacan && !FlagChecker.matches("2", model.teamFftype)) {
            val sType = if (isTeamHkMacan) "team" else ""
            "https://m.talrarix.com.cn/ac/c/invoke/17/361/44/{" +
                "\"flag\":\"" + model.internationalFlag + "\"," +
                "\"depDate\":\"" + (model.depDate ?: "") + "\"," +
                "\"depTime\":\"" + (model.depTime ?: "") + "\"," +
                "\"booking\":\"" + (model.cabinId ?: "") + "\"," +
                "\"backList\":\"" + (model.backList ?: "") + "\"," +
                "\"backOrg\":\"" + (model.backOrg ?: "") + "\"," +
                "\"backDst\":\"" + (model.backDst ?: "") + "\"," +
                "\"org\":\"" + (model.org ?: "") + "\"," +
                "\"deviceType\":\"Android\"," +
                "\"dst\":\"" + (model.dst ?: "") + "\"," +
                "\"backDate\":\"" + (model.backDate ?: "") + "\"," +
                "\"goList\":\"" + (model.goList ?: "") + "\"," +
                "\"registerNumber\":\"" + (model.registerNumber ?: "") + "\"," +
                "\"appVersion\":\"" + AppUtil.getAppVersionCode() + "\"," +
                "\"lang\":\"" + LocaleHelper.getLanguage() + "\"}" +
                "?type=" + sType
        } else if (model.internationalFlag == 1 && model.subType != "5" && model.subType != "7" && model.subType != "44") {
            "https://m.talrarix.com.cn/ac/c/invoke/17/353/42/{" +
                "\"org\":\"" + (model.org ?: "") + "\"," +
                "\"dst\":\"" + (model.dst ?: "") + "\"," +
                "\"cabinId\":\"" + (model.cabinId ?: "") + "\"," +
                "\"out\":\"" + (model.internationalFlag - 1) + "\"," +
                "\"lang\":\"" + LocaleHelper.getLanguage() + "\"," +
                "\"type\":\"order\"," +
                "\"date\":\"" + (model.depDate ?: "") + "\"," +
                "\"depTime\":\"" + (model.depTime ?: "") + "\"," +
                "\"ff_type\":\"" + (model.ff_type ?: "") + "\"," +
                "\"deviceType\":\"Android\"," +
                "\"trip\":\"\"," +
                "\"adtNumber\":\"" + model.adtNumber + "\"," +
                "\"childNumber\":\"" + model.childNumber + "\"," +
                "\"infNumber\":\"" + model.infNumber + "\"," +
                "\"acceptDate\":\"" + (model.acceptDate ?: "") + "\"," +
                "\"backDate\":\"" + (model.backDate ?: "") + "\"," +
                "\"goList\":\"" + (model.goList ?: "") + "\"," +
                "\"subType\":\"" + model.subType + "\"," +
                "\"backList\":\"" + (model.backList ?: "") + "\"," +
                "\"backOrg\":\"" + model.backOrg + "\"," +
                "\"backDst\":\"" + (model.backDst ?: "") + "\"," +
                "\"appVersion\":\"" + AppUtil.getAppVersionCode() + "\"," +
                "\"registerNumber\":\"" + (model.registerNumber ?: "") + "\"}"
        } else {
            // Fallback with the same fields as the previous form under another path. Here "out" is
            // internationalFlag − 1, for example 0 → "-1" or 2 → "1".
            val stringBuffer = StringBuffer()
            stringBuffer.append("https://m.talrarix.com.cn/ac/c/invoke/17/354/43/{")
            stringBuffer.append("\"org\":\"" + (model.org ?: "") + "\",")
            stringBuffer.append("\"dst\":\"" + (model.dst ?: "") + "\",")
            stringBuffer.append("\"cabinId\":\"" + (model.cabinId ?: "") + "\",")
            stringBuffer.append("\"out\":\"" + (model.internationalFlag - 1) + "\",")
            stringBuffer.append("\"lang\":\"" + LocaleHelper.getLanguage() + "\",")
            stringBuffer.append("\"type\":\"order\",")
            stringBuffer.append("\"date\":\"" + (model.depDate ?: "") + "\",")
            stringBuffer.append("\"depTime\":\"" + (model.depTime ?: "") + "\",")
            stringBuffer.append("\"ff_type\":\"" + (model.ff_type ?: "") + "\",")
            stringBuffer.append("\"deviceType\":\"Android\",")
            stringBuffer.append("\"trip\":\"\",")
            stringBuffer.append("\"adtNumber\":\"" + model.adtNumber + "\",")
            stringBuffer.append("\"childNumber\":\"" + model.childNumber + "\",")
            stringBuffer.append("\"infNumber\":\"" + model.infNumber + "\",")
            stringBuffer.append("\"acceptDate\":\"" + (model.acceptDate ?: "") + "\",")
            stringBuffer.append("\"backDate\":\"" + (model.backDate ?: "") + "\",")
            stringBuffer.append("\"goList\":\"" + (model.goList ?: "") + "\",")
            stringBuffer.append("\"subType\":\"" + model.subType + "\",")
            stringBuffer.append("\"backList\":\"" + (model.backList ?: "") + "\",")
            stringBuffer.append("\"backOrg\":\"" + (model.backOrg ?: "") + "\",")
            stringBuffer.append("\"backDst\":\"" + (model.backDst ?: "") + "\",")
            stringBuffer.append("\"appVersion\":\"" + AppUtil.getAppVersionCode() + "\",")
            stringBuffer.append("\"registerNumber\":\"" + (model.registerNumber ?: "") + "\"}")

            // Only subType "7" or "44" gets the extra query parameter; subType "5" reaches this
            // branch without it.
            if (model.subType == "7" || model.subType == "44") {
                stringBuffer.append("?rgistertype=3")
            }
            stringBuffer.toString()
        }
    }

    fun buildMileageRules(detailsModel: TicketDetailsModel): ArrayList<MileageRulesModel> {
        val list = ArrayList<MileageRulesModel>()
        val ticketList = detailsModel.ticketList!!
        for ((index, ticket) in ticketList.withIndex()) {
            val m = MileageRulesModel()
            m.dep = ticket.departureAirport
            m.arr = ticket.arrivalAirport
            if (index == 0) {
                m.rulesDesc = detailsModel.usedescGo
            } else {
                m.rulesDesc = detailsModel.usedescBack
            }
            list.add(m)
        }
        return list
    }

}
