/*
 * Stateless helpers for a flight-booking flow. They check selected passengers against count limits
 * and identity and name rules, and derive passenger type and birthday ranges from dates. They also
 * pick the next screen after a cabin is chosen, build the parameter maps behind the rule and
 * instruction web pages, and assemble and render a payment summary. Most helpers read a
 * TicketEBookModel and PassengerEModel lists and either show a dialog, start a screen or fill a
 * map, while several change the passed models in place. goToNextCabin feeds navigateToConfirm, the
 * three web-page helpers share buildWebParams, and buildPayShowModel produces the PayShowBaseModel
 * that showTripDetails and showPayDetails read.
 */
package app.ticket.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.booking3.PassengerTypeChecker
import app.common.JsonUtils
import app.reference.ReferenceDataFacade
import app.util.AppUtil
import app.util.DateUtils
import app.util.LocaleHelper
import app.util.PromotionTagChecker
import app.util.TimeFormatUtils
import app.util.UrlUtils
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.common.NationModel
import com.talrarix.base.model.pay.PayRequestModel
import com.talrarix.base.model.pay.PayShowBaseModel
import com.talrarix.base.model.ticket_book.TicketOneSelfModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.elder.R
import com.talrarix.elder.common.model.passenger.PassengerEModel
import com.talrarix.elder.common.model.ticketbook.EOppModel
import com.talrarix.elder.common.model.ticketbook.TFlightEModel
import com.talrarix.elder.common.model.ticketbook.TicketEBookModel
import com.talrarix.elder.common.model.ticketbook.TicketECabinModel
import com.talrarix.elder.common.model.ticketbook.TicketFlightSegEModel
import com.talrarix.elder.common.model.ticketbook.TicketLowCalendarModel
import com.talrarix.elder.common.model.web.WebViewEModel
import com.talrarix.elder.ticketbook.ui.EPelraVelActivity
import com.talrarix.elder.ticketbook.ui.ETicketConfirmActivity
import com.talrarix.elder.ticketbook.ui.ETicketFlightActivity
import com.talrarix.elder.ticketbook.ui.ETicketOppChinaEditActivity
import com.talrarix.elder.ticketbook.ui.ETicketOppOverEditActivity
import com.talrarix.elder.ticketbook.ui.ETicketOppSelectActivity
import com.talrarix.elder.unility.web.ui.EWebViewActivity

/**
 * 机票相关帮助类
 */
object TicketHelper {

    /**
     * 显示行程信息的辅助方法
     */
    private fun showTripInfo(showTripModel: PayShowBaseModel.TripModel, current: PayShowBaseModel.TripModel,
                                 textView: TextView) {
        // The departure city comes from the leg's first segment (showTripModel) and the arrival
        // city from the segment passed as current, so a connecting leg shows as one
        // origin-to-destination pair.
        val t_startCity = ReferenceDataFacade.instance.getCityNameByPar(showTripModel.departCity)
        val t_stopCity = ReferenceDataFacade.instance.getCityNameByPar(current.arriveCity)
        // The departure date is reformatted to MM-dd and the time goes on a second line, giving
        // text like "<flightNo> A-B | 05-01\n08:30 | <cabinName>".
        val departTimePart = DateUtils.convertDateSafe(showTripModel.departDate, DateUtils.getDateFormat(),
            DateUtils.getFormat("MM-dd")) + "\n" + showTripModel.departTime
        textView.text = showTripModel.flightNo + " " + t_startCity + "-" + t_stopCity + " | " + departTimePart +
                " | " + showTripModel.cabinName
    }

    /**
     * 用列表中最后一个非空日期与给定日期比较，比较结果为 1 时返回 true
     */
    private fun listContains(s: String?, list: List<String>): Boolean {
        // Stays false for a null or empty date, and no comparison is made in that case.
        var flag = false
        if (!s.isNullOrEmpty()) {
            var weight = 0
            // The list is walked from the end, so only the last non-empty entry is compared and
            // earlier entries are ignored.
            for (i in list.indices.reversed()) {
                val end = list[i]
                if (!end.isNullOrEmpty()) {
                    weight = DateUtils.compareDateStrings(end, s)
                    break
                }
            }
            // Only a compare result of exactly 1 yields true; weight stays 0 when every entry is
            // empty, which gives false.
            if (weight == 1) {
                flag = true
            }
        }
        return flag
    }

    /**
     * 检查乘机人信息并确认
     *
     * @param activity 当前 Activity
     * @param selectListInfo 已选择的乘机人列表
     * @param maxPassengerNumbers 已选乘机人数
     * @param ticketBookModel 机票预订模型（用于获取 maxTralvePassengerNumber）
     * @param showDialog 是否检查英文姓名并弹出提示
     * @param onComplete 验证通过后的回调
     */
    fun checkPassengersAndConfirm(
        activity: AppCompatActivity,
        selectListInfo: List<PassengerEModel>,
        maxPassengerNumbers: Int,
        ticketBookModel: TicketEBookModel,
        showDialog: Boolean = true,
        onComplete: () -> Unit
    ) {
        // 检查乘机人数限制
        if (!validatePassengerCount(activity, selectListInfo, maxPassengerNumbers, ticketBookModel)) {
            // validatePassengerCount has already shown its own alert, so onComplete is not called.
            return
        }

        // With showDialog false the English-name check is skipped and the caller proceeds right
        // after the count check.
        if (!showDialog) {
            onComplete()
            return
        }

        // 非境外航班中是否有使用英文姓名且证件非护照的乘机人
        var hasEnName = false
        // For overseas bookings the condition below can never hold, so the loop finds nothing and
        // onComplete runs without a prompt.
        val isOver = ticketBookModel.isOver()

        for (passengerItem in selectListInfo) {
            val selectIdentityInfo = passengerItem.selectIdentityInfo
            // A passenger is flagged when its name mode is "EN" and its document kind is not "P";
            // a null identity also counts, since null differs from "P".
            if (!isOver && passengerItem.cnorenNameNew == "EN" && "P" != selectIdentityInfo?.identityKind) {
                hasEnName = true
                break
            }
        }

        if (!hasEnName) {
            onComplete()
            return
        }

        // 弹出乘机人提示
        val title = activity.getString(R.string.common_passenger_tip)
        val cancel = activity.getString(R.string.string_edit)
        val confirm = activity.getString(R.string.string_base_confirm)
        // The cancel button is labelled with the edit string, so declining sends the user back to
        // edit passengers.
        val dialogM = DialogModel(title, null, cancel, confirm)

        // onComplete runs only when the confirm button is pressed; cancelling just closes the
        // dialog.
        DialogConfirm.showDialogWithCallback(activity, dialogM) { isCancel ->
            if (!isCancel) {
                onComplete()
            }
        }
    }

    /**
     * 验证乘机人数限制
     */
    fun validatePassengerCount(
        activity: AppCompatActivity,
        selectListInfo: List<PassengerEModel>,
        maxPassengerNumbers: Int,
        ticketBookModel: TicketEBookModel
    ): Boolean {
        // The limit comes from the booking model, where navigateToConfirm stores it from the
        // cabin's remaining seats.
        val maxTralvePassengerNumber = ticketBookModel.maxTralvePassengerNumber

        // The checks run in order and stop at the first failure, so at most one alert is shown per
        // call.
        if (maxPassengerNumbers == 0) {
            val mess = activity.getString(R.string.add_person_selet_not_agreement)
            val model = DialogModel(mess)
            DialogAlert.showDialog(activity, model)
            return false
        }

        // This rejects any count above the limit; for example, with a limit of 4 a count of 5 is
        // rejected and the message is formatted with 4.
        if (maxPassengerNumbers >= maxTralvePassengerNumber + 1) {
            val mess = activity.getString(R.string.mileage_ticket_control_content, maxTralvePassengerNumber)
            val model = DialogModel(mess)
            DialogAlert.showDialog(activity, model)
            return false
        }

        // A fixed cap on top of the model's limit: 5 or more is rejected even when
        // maxTralvePassengerNumber is larger.
        if (maxPassengerNumbers >= 5) {
            val mess2 = activity.getString(R.string.adu_person_than_num)
            val model2 = DialogModel(mess2)
            DialogAlert.showDialog(activity, model2)
            return false
        }

        return true
    }

    /**
     * 处理舱位选择后跳转逻辑
     */
    fun goToNextCabin(
        mActivity: AppCompatActivity,
        cabinModelList: List<TicketECabinModel>,
        position: Int,
        oneIndex: String
    ) {
        // position must be a valid index into cabinModelList, or this throws.
        val pelraVelModel = cabinModelList[position]
        val nextCabinId = pelraVelModel.nextCabin ?: ""
        // The search runs only when the cabin names a next cabin and there are entries after
        // position.
        if (!nextCabinId.isNullOrEmpty() && position + 1 < cabinModelList.size) {
            val mSize = cabinModelList.size
            var mIndex = position + 1
            if (mIndex >= mSize) {
                navigateToConfirm(mActivity, pelraVelModel, null, oneIndex)
                return
            }
            // Later entries are scanned in order for the first one whose ffcabinId equals
            // nextCabinId. For example, at position 1 of 4 with a match at index 3, indexes 2 and
            // 3 are checked and index 3 is passed on as the next cabin.
            do {
                val model2 = cabinModelList[mIndex]
                mIndex += 1
                val ffcabinId = model2.ffcabinId ?: ""
                if (nextCabinId == ffcabinId) {
                    navigateToConfirm(mActivity, pelraVelModel, model2, oneIndex)
                    return
                }
            } while (mIndex < mSize)
        }
        // Reached when there is no next-cabin id, no later entries or no match; the confirm step
        // then gets null as nextCabin.
        navigateToConfirm(mActivity, pelraVelModel, null, oneIndex)
    }

    /**
     * 跳转到 ETicketConfirmActivity 或 ETicketFlightActivity
     */
    private fun navigateToConfirm(
        mActivity: AppCompatActivity,
        currentCabin: TicketECabinModel,
        nextCabin: TicketECabinModel?,
        oneIndex: String
    ) {
        // mActivity must be an EPelraVelActivity, or the cast throws. The booking model is
        // serialised to JSON and parsed back before it is changed below.
        val json = JsonUtils.toJson((mActivity as EPelraVelActivity).presenterInstance.mTicketBookModel)
        // The non-null assertion throws if the JSON cannot be parsed back into a TicketEBookModel.
        var ticketModel = JsonUtils.fromJson3(json, TicketEBookModel::class.java)!!
        val isDoubleLine = ticketModel.isGoTravel
        val twoFlightModels: List<TFlightEModel> = ticketModel.flightInfoModels
        // The first flight and its first segment must exist, or the indexing and non-null
        // assertions throw.
        val fistFlightModel = twoFlightModels[0]
        val fistFlightSegmentModels = fistFlightModel.flightSegmentList!!
        val fisrtBeanModel = fistFlightSegmentModels[0]
        val cabinModelList = ticketModel.cabinModels
        val pcName2Temp : String
        // When every flight already has a cabin, the last one is replaced; otherwise the chosen
        // cabin is appended. For example, a round trip with 2 flights and 1 cabin gets its return
        // cabin appended, while 2 flights with 2 cabins has slot 1 overwritten.
        if (ticketModel.flightInfoModels.size == cabinModelList.size) {
            cabinModelList[cabinModelList.size - 1] = currentCabin
        } else {
            cabinModelList.add(currentCabin)
        }
        pcName2Temp = mActivity.getString(R.string.benefits)
        ticketModel.pcName = pcName2Temp
        // Default passenger limit, used when the cabin gives no remaining-seat count.
        var maxNumbers = 4

        // One-way: the limit comes from this cabin alone and the flow goes straight to the confirm
        // screen.
        if (ticketModel.isSingle) {
            if (!currentCabin.surplusTicket.isNullOrEmpty()) {
                // A remaining-seat value such as "3" gives 3; a non-numeric value falls back to 4.
                maxNumbers = currentCabin.surplusTicket.orEmpty().ifEmpty { "0" }.toIntOrNull() ?: 4
            }
            val bean = fistFlightModel.flightSegmentList!!
            checkAustralia(bean, ticketModel)
            ticketModel.goSearchId = fisrtBeanModel.searchId ?: ""
            ticketModel.goIndex = currentCabin.index ?: ""
            ticketModel.nextCanbinMap = nextCabin
            ticketModel.maxTralvePassengerNumber = maxNumbers
            ETicketConfirmActivity.start(mActivity, ticketModel)
        } else if (isDoubleLine) {
            val bean = fistFlightModel.flightSegmentList!!
            checkAustralia(bean, ticketModel)
            ticketModel.goSearchId = fisrtBeanModel.searchId ?: ""
            ticketModel.goIndex = currentCabin.index ?: ""
            ETicketFlightActivity.start(mActivity, ticketModel)
        } else {
            // Return leg of a round trip. The limit is the smaller of the outbound cabin's seats
            // (default 6) and this cabin's seats (default 4). For example, outbound "2" and return
            // "5" give 2, and both empty give 4.
            var goMaxNumbers = 6
            val goCabinMap = cabinModelList[0]
            val backTwoFlightModels = ticketModel.flightInfoModels[
                ticketModel.flightInfoModels.size - 1
            ]
            val backFlightSegmentModels = backTwoFlightModels.flightSegmentList!!
            val backFisrtBeanModel = backFlightSegmentModels[0]
            if (!goCabinMap.surplusTicket.isNullOrEmpty()) {
                goMaxNumbers = goCabinMap.surplusTicket.orEmpty().toIntOrNull() ?: 6
            }
            if (!currentCabin.surplusTicket.isNullOrEmpty()) {
                maxNumbers = currentCabin.surplusTicket.orEmpty().ifEmpty { "0" }.toIntOrNull() ?: 4
            }
            maxNumbers = minOf(maxNumbers, goMaxNumbers)
            val bean = backFlightSegmentModels
            // Only the return segments are checked here; an earlier outbound match survives
            // because the flag travels inside the copied model.
            checkAustralia(bean, ticketModel)
            ticketModel.backSearchId = backFisrtBeanModel.searchId ?: ""
            // The return index is taken from oneIndex, not from currentCabin.index as in the other
            // branches.
            ticketModel.backIndex = oneIndex
            ticketModel.nextCanbinMap = nextCabin
            ticketModel.maxTralvePassengerNumber = maxNumbers
            ETicketConfirmActivity.start(mActivity, ticketModel)
        }
    }

    /**
     * 检测是否飞澳洲
     */
    private fun checkAustralia(beanList: List<TicketFlightSegEModel>, ticketModel: TicketEBookModel) {
        // The flag is only ever set to true here, never cleared, and the scan is skipped once it
        // is already set.
        if (!ticketModel.isAustralia) {
            for (segmentBean in beanList) {
                // Only each segment's arrival airport is looked up; the first one in country "AU"
                // sets the flag and ends the loop.
                val airModel = ReferenceDataFacade.instance.findAirportByPar(segmentBean.flightArr)
                if (airModel.nationalityId == "AU") {
                    ticketModel.isAustralia = true
                    break
                }
            }
        }
    }

    /**
     * 标记与本人信息一致的乘机人
     */
    private fun matchOneSelfRealName(selectListInfo: List<PassengerEModel>?, ticketOneSelfModel: TicketOneSelfModel?) {
        // With a null self model or an empty list, the passengers' existing isOneSelfReal flags
        // are left unchanged.
        if (ticketOneSelfModel != null) {
            if (!selectListInfo.isNullOrEmpty()) {
                val list = ticketOneSelfModel.identityInfos
                for (selfModel in selectListInfo) {
                    // The flag is reset before matching. It becomes true only when the identity
                    // number is in the self model's list and both the first-name and last-name
                    // == comparisons return true.
                    selfModel.isOneSelfReal = false
                    if (!list.isNullOrEmpty()) {
                        val infoList = selfModel.selectIdentityInfo
                        if (infoList != null) {
                            if (list.contains(infoList.getIdentityNo())) {
                                // The expected names join the Chinese and English parts, so they
                                // must equal the passenger's ticket names exactly as whole
                                // strings.
                                val fname = ticketOneSelfModel.cnFirstName + ticketOneSelfModel.firstName
                                val lname = ticketOneSelfModel.cnLastName + ticketOneSelfModel.lastName
                                selfModel.isOneSelfReal = ((fname == selfModel.ticketFirstName)
                                        && (lname == selfModel.ticketLastName))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 标记与受让人信息一致的乘机人
     */
    private fun matchAlieneeInfo(selectListInfo: List<PassengerEModel>?, alieneeInfos: List<TicketOneSelfModel>?) {
        // With no assignees, or no passengers, the ifAlieneeInfo flags are not reset and keep any
        // earlier values.
        if (!alieneeInfos.isNullOrEmpty()) {
            if (!selectListInfo.isNullOrEmpty()) {
                for (selfOther in selectListInfo) {
                    selfOther.ifAlieneeInfo = false
                    // Every assignee is checked, so each one whose identity list holds the number
                    // overwrites the flag, and the last such assignee decides the result.
                    for (aliene in alieneeInfos!!) {
                        val list = aliene.identityInfos
                        if (!list.isNullOrEmpty()) {
                            val infoList = selfOther.selectIdentityInfo
                            if (infoList != null) {
                                if (list?.contains(infoList.getIdentityNo()) == true) {
                                    val fname = aliene.cnFirstName + aliene.firstName
                                    val lname = aliene.cnLastName + aliene.lastName
                                    selfOther.ifAlieneeInfo = ((fname == selfOther.ticketFirstName)
                                            && (lname == selfOther.ticketLastName))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示服务条件说明
     */
    fun showServiceConditions(
        context: Context,
        ticketModel: TicketEBookModel,
        flightSegments: List<TicketFlightSegEModel>,
        pelraVelModel: TicketECabinModel,
        mapPutInfo: Map<String, Any?>
    ) {
        // Caller entries are added after the built parameters, so they override any key with the
        // same name.
        val params = buildWebParams(ticketModel, flightSegments, pelraVelModel)
        if (mapPutInfo.isNotEmpty()) {
            params.putAll(mapPutInfo)
        }
        val url = UrlUtils.buildTicketRuleUrl(params)
        val title = context.getString(R.string.service_conditions_instructions)
        val model = WebViewEModel(url, title)
        EWebViewActivity.start(context, model)
    }

    /**
     * 用页面传入的机票数据显示服务条件说明（取最后一程航段）
     */
    fun showCabinServiceConditions(mActivity: AppCompatActivity, pelraVelModel: TicketECabinModel) {
        // The "flightInfo" extra must hold a TicketEBookModel; if it is absent the cast throws.
        val ticketModel = mActivity.intent.getSerializableExtra("flightInfo") as TicketEBookModel
        val twoFlightModels = ticketModel.flightInfoModels
        // The last flight is used, so on a round trip the rules describe the return leg.
        val flightSegments = twoFlightModels[twoFlightModels.size - 1].flightSegmentList!!
        val url = UrlUtils.buildTicketRuleUrl(buildWebParams(ticketModel, flightSegments, pelraVelModel))
        val title = mActivity.getString(R.string.service_conditions_instructions)
        val model = WebViewEModel(url, title)
        EWebViewActivity.start(mActivity, model)
    }

    /**
     * 跳转到乘机人编辑页面（境外/境内）
     */
    fun goToEditPassenger(
        activity: ETicketOppSelectActivity,
        passengerModel: PassengerEModel,
        ticketBookModel: TicketEBookModel
    ) {
        val isOver = ticketBookModel.isOver()
        val flightCabinModels = ticketBookModel.cabinModels
        // The promotion flag is taken from the first cabin only; with no cabins it is false.
        val isRegisterType = if (!flightCabinModels.isNullOrEmpty()) {
            PromotionTagChecker.isSpecialPromotion(flightCabinModels[0].registerType)
        } else {
            false
        }
        // Overseas bookings open the overseas edit screen and others open the domestic one. Both
        // register with activity.editLauncher, so the edit result returns to the select screen.
        if (isOver) {
            ETicketOppOverEditActivity.launch(activity, activity.editLauncher,
                EOppModel(passengerModel, ticketBookModel.getDateList(), isRegisterType))
        } else {
            ETicketOppChinaEditActivity.start(activity, activity.editLauncher,
                EOppModel(passengerModel, ticketBookModel.getDateList(), isRegisterType))
        }
    }

    /**
     * 显示使用说明，往返时追加返程参数
     */
    fun showUseInstructions(
        context: Context,
        ticketModel: TicketEBookModel,
        mapPutInfo: Map<String, Any?>
    ) {
        val twoFlightModels = ticketModel.flightInfoModels
        val cabinModelList = ticketModel.cabinModels
        // The base parameters describe the outbound leg using the first cabin and first flight.
        var cabinModel = cabinModelList[0]
        var fistFlightModel = twoFlightModels[0]
        var fistFlights = fistFlightModel.flightSegmentList!!
        // 组装URL
        val params = buildWebParams(ticketModel, fistFlights, cabinModel)

        // For round trips the return leg is added under back* keys. Note that depTime is
        // overwritten with the return leg's departure time.
        if (twoFlightModels.size >= 2) {
            // 返程：添加返程参数
            cabinModel = cabinModelList[1]
            fistFlightModel = twoFlightModels[1]
            fistFlights = fistFlightModel.flightSegmentList!!
            val startFlightModel = fistFlights[0]
            val endFlightModel = fistFlights[fistFlights.size - 1]
            val fistFlightDeptime = DateUtils.convertDateSafe(startFlightModel.flightDeptimePlan,
                DateUtils.hourMinuteSecondFormat, DateUtils.hourMinuteFormat)
            // 返程参数
            params["backOrg"] = startFlightModel.flightDep
            params["backDst"] = endFlightModel.flightArr
            params["backDate"] = startFlightModel.flightDepdatePlan
            params["depTime"] = fistFlightDeptime
            params["backSearchId"] = startFlightModel.searchId
            params["backCabinId"] = cabinModel.ffcabinId
            params["backId"] = cabinModel.ffcabin
            params["backTcCode"] = cabinModel.tcCode
            params["backChildType"] = cabinModel.childType ?: ""
            params["backFftype"] = cabinModel.fftype
            params["backRegisterType"] = cabinModel.registerType ?: ""
        }
        // Caller entries go in last and can override both outbound and return keys.
        if (mapPutInfo.isNotEmpty()) {
            params.putAll(mapPutInfo)
        }

        val url = UrlUtils.buildTicketRuleUrl(params)
        val title = context.getString(R.string.string_ticket_use_instruction)
        val model = WebViewEModel(url, title)
        EWebViewActivity.start(context, model)
    }

    /**
     * 构建WebView请求参数
     */
    private fun buildWebParams(
        ticketModel: TicketEBookModel,
        flightSegments: List<TicketFlightSegEModel>?,
        cabinModel: TicketECabinModel
    ): HashMap<String, Any?> {
        val org: String
        val dst: String
        val depTime: String

        // Any locale other than zh_CN is sent as en_US.
        var lang = LocaleHelper.getLanguage()
        if (lang != "zh_CN") {
            lang = "en_US"
        }
        var startFlightModel: TicketFlightSegEModel? = null
        // With no segments, org, dst and depTime are empty and the searchId and date keys are left
        // out entirely.
        if (!flightSegments.isNullOrEmpty()) {
            startFlightModel = flightSegments[0]
            org = startFlightModel.flightDep ?: ""
            // The destination is the last segment's arrival, so connecting flights report their
            // final stop.
            val endModel = flightSegments[flightSegments.size - 1]
            dst = endModel.flightArr ?: ""
            // The time is converted from hour-minute-second to hour-minute form, e.g. "08:30:00"
            // becomes "08:30".
            depTime = DateUtils.convertDateSafe(startFlightModel.flightDeptimePlan ?: "",
                DateUtils.hourMinuteSecondFormat, DateUtils.hourMinuteFormat)
        } else {
            org = ""
            dst = ""
            depTime = ""
        }

        val params = HashMap<String, Any?>()
        params["tcCode"] = cabinModel.tcCode ?: ""
        startFlightModel?.let { params["searchId"] = it.searchId ?: "" }
        params["cabinFf"] = cabinModel.cabinFf ?: ""
        params["cabinFfNew"] = cabinModel.getCabinFfNew()
        params["ffcabin"] = cabinModel.ffcabin ?: ""
        // "id" carries the same value as "ffcabin".
        params["id"] = cabinModel.ffcabin ?: ""
        params["fftype"] = cabinModel.fftype ?: ""
        params["registerType"] = cabinModel.registerType ?: ""
        // isTransferRmind is only sent when the cabin has a non-null value.
        cabinModel.isTransferRmind?.let {
            params["isTransferRmind"] = cabinModel.isTransferRmind ?: ""
        }
        // The airport lookups use the codes above, which are empty when there are no segments.
        val isChina = ReferenceDataFacade.instance.isInternationalAirport(org)
        val isChina2 = ReferenceDataFacade.instance.isInternationalAirport(dst)
        // 区分国内外
        var out = "0"
        // out becomes "1" if either endpoint is an international airport or classDesc is register
        // type 3. Any out other than "0" also adds ff_type=1.
        if (isChina || isChina2) {
            out = "1"
        }
        // The value tested for register type 3 is the cabin's classDesc, not its registerType
        // field.
        val registerType = cabinModel.classDesc ?: ""
        if (PromotionTagChecker.isRegisterType3(registerType)) {
            params["rgistertype"] = "3"
            out = "1"
        }

        if ("0" != out) {
            params["ff_type"] = "1"
        }
        startFlightModel?.let { params["date"] = it.flightDepdatePlan ?: "" }
        params["org"] = org
        params["dst"] = dst
        params["cabinId"] = cabinModel.ffcabinId ?: ""
        params["childType"] = cabinModel.childType ?: ""
        params["out"] = out
        params["lang"] = lang
        params["appVersion"] = AppUtil.getAppVersionCode()
        params["deviceType"] = "Android"
        params["depTime"] = depTime
        // The adult, child and infant counts come from the booking model's query methods.
        params["adtNumber"] = ticketModel.qryAdtNumber()
        params["childNumber"] = ticketModel.qryCnnNumber()
        params["infNumber"] = ticketModel.qryInfNumber()

        return params
    }

    /**
     * 设置所选证件及姓名类型
     */
    fun applyIdentityCard(passengerModel: PassengerEModel, isChina: Boolean,
                          selectIdentityInfo: PassengerEModel.IdentityInfosBean) {
        // Each name joins its last-name and first-name parts, so it counts as empty only when both
        // parts are empty.
        val name = passengerModel.cnLastName + passengerModel.cnFirstName
        val enName = passengerModel.lastName + passengerModel.getFirstName()
        var cnorenName = "CN"

        // When isChina is true, the English name mode is chosen regardless of the document.
        if (isChina) {
            cnorenName = "EN"
        } else {
            // Without isChina: kind "C" keeps "CN" and kind "P" gives "EN". Any other kind gives
            // "EN" when there is no Chinese name and "CN" when there is no English name. When both
            // names exist, the card's own cnorenName is used, or "CN" if that is empty.
            val isIdty = selectIdentityInfo.identityKind == "C"
            val isIdtzz = selectIdentityInfo.identityKind == "P"
            if (!isIdty) {
                if (isIdtzz) {
                    cnorenName = "EN"
                } else {
                    if (name.isNullOrEmpty()) {
                        cnorenName = "EN"
                    } else {
                        if (enName.isNullOrEmpty()) {
                            cnorenName = "CN"
                        } else {
                            // 证件返回的cnorenName不为空时，用返回结果
                            val innerCnorenName = selectIdentityInfo.getCnorenName()
                            cnorenName = if (!innerCnorenName.isNullOrEmpty()) innerCnorenName else "CN"
                        }
                    }
                }
            }
        }
        // Both the selected card id and the name mode are written onto the passenger, which later
        // checks such as checkPassengersAndConfirm read.
        passengerModel.selectCardId = selectIdentityInfo.identityId
        passengerModel.cnorenNameNew = cnorenName
    }

    /**
     * 查找证件列表中指定id的证件
     */
    fun findIdentityById(list: List<PassengerEModel.IdentityInfosBean>?, identityId: String?): PassengerEModel.IdentityInfosBean? {
        // A null or empty list or id returns null; otherwise the first card with an equal
        // identityId is returned.
        if (!list.isNullOrEmpty() && !identityId.isNullOrEmpty()) {
            for (infoModel in list) {
                if (identityId == infoModel.identityId) {
                    return infoModel
                }
            }
        }
        return null
    }

    /**
     * 判断乘客信息是否不完整
     */
    fun isPassengerInfoIncomplete(passengerModel: PassengerEModel, ticketModel: TicketEBookModel): Boolean {
        val list = passengerModel.identityInfos
        // Having no documents or no selected card id counts as incomplete.
        if (!list.isNullOrEmpty() && !passengerModel.selectCardId.isNullOrEmpty()) {
            // Also incomplete when a card id is set but selectIdentityInfo resolves to null.
            val selectIdentityInfo = passengerModel.selectIdentityInfo ?: return true
            val result = checkIdentityErrors(passengerModel, selectIdentityInfo, ticketModel)
            // Incomplete if either the date check or the field check failed.
            return result[0] || result[1]
        } else {
            return true
        }
    }

    /**
     * 检查证件错误（返回数组：[0]=日期错误, [1]=非日期错误）
     */
    fun checkIdentityErrors(passengerModel: PassengerEModel,
                              identityInfosBean: PassengerEModel.IdentityInfosBean,
                              ticketModel: TicketEBookModel): BooleanArray {
        val isDateError: Boolean
        var isError: Boolean
        // Holds the start date and the return date, or "" for one-way trips. listContains compares
        // only the last non-empty entry, so round trips are checked against the return date.
        val dateList = ArrayList<String>()
        dateList.add(ticketModel.startDate)
        dateList.add(ticketModel.backDate ?: "")

        val isOver = ticketModel.isOver()
        // Phone, document kind and document number are required for every booking; if any is
        // missing, both branches below are skipped.
        isError = (passengerModel.passengerPhone.isNullOrEmpty() || identityInfosBean.identityKind.isNullOrEmpty() ||
                identityInfosBean.getIdentityNo().isNullOrEmpty())
        // Overseas bookings need an English name, passport country, validity date and gender. The
        // date check runs before the field checks and its result is kept even when a field is
        // missing.
        if (!isError && isOver) {
            val identityVDate = identityInfosBean.identityValidDate ?: ""
            isDateError = listContains(identityVDate, dateList)
            var enError = passengerModel.lastName + passengerModel.getFirstName()
            isError = (enError.isNullOrEmpty() || identityInfosBean.passportCountry.isNullOrEmpty() ||
                    identityInfosBean.identityValidDate.isNullOrEmpty())
            if (!isError) {
                isError = passengerModel.gender.isNullOrEmpty()
            }
        } else if (!isError) {
            val isChina = NationModel.isChina(passengerModel.nationalityId)
            val idType = identityInfosBean.identityKind
            val nameError = passengerModel.cnLastName + passengerModel.cnFirstName
            val enError = passengerModel.lastName + passengerModel.getFirstName()
            // Kinds TID, MP, MHI and RP form one group. For Chinese nationals they need a Chinese
            // name, like kind "C"; for others they need an English name, like P, PRD and DM.
            val isIdtzm = (idType == "TID" || idType == "MP" || idType == "MHI" || idType == "RP")
            val isIdty = idType == "C"
            val isChinaIdtzm = isIdty || (isChina && isIdtzm)
            val isIdtzz = (idType == "P" || idType == "PRD" || idType == "DM") || (!isChina && isIdtzm)
            // Chinese nationals with kind "S" need both a Chinese and an English name, while any
            // other combination needs at least one of the two.
            val isHkmTwmMo = isChina && idType == "S"
            if (isChinaIdtzm) {
                isError = nameError.isNullOrEmpty()
            } else {
                if (isIdtzz) {
                    isError = enError.isNullOrEmpty()
                } else if (isHkmTwmMo) {
                    isError = enError.isNullOrEmpty() || nameError.isNullOrEmpty()
                } else {
                    isError = nameError.isNullOrEmpty() && enError.isNullOrEmpty()
                }
            }
            // For documents other than "C", the date is checked only when a validity date is
            // given. Passport country is required, and a validity date is also required for
            // non-Chinese nationals using the TID/MP/MHI/RP group.
            if (!isIdty) {
                val identityVDate = identityInfosBean.identityValidDate ?: ""
                if (identityVDate.isNotEmpty()) {
                    isDateError = listContains(identityVDate, dateList)
                } else {
                    isDateError = false
                }
                if (!isError) {
                    isError = (identityInfosBean.passportCountry.isNullOrEmpty() ||
                            (!isChina && identityVDate.isEmpty() && isIdtzm))
                }
            } else {
                isDateError = false
            }
            //开始判断性别
            if (!isError) {
                // Gender is not required for kind "C" or for Chinese nationals with the
                // TID/MP/MHI/RP group; all other cases require it.
                if (isIdty || (isChina && isIdtzm)) {
                } else {
                    isError = passengerModel.gender.isNullOrEmpty()
                }
            }
        } else {
            // A failed basic check reports no date error.
            isDateError = false
        }

        // Applies to both branches: any document other than "C" also needs nationality and
        // birthday.
        if (identityInfosBean.identityKind != "C" && !isError) {
            isError = (passengerModel.nationalityId.isNullOrEmpty() || passengerModel.birthday.isNullOrEmpty())
        }
        return booleanArrayOf(isDateError, isError)
    }

    /**
     * 常旅客卡信息是否有效（不为空且id不为"0"）
     */
    fun isCardInfoValid(bean: PassengerEModel.CardInfosBean?): Boolean {
        // A null card, or one whose id is "0", is treated as invalid.
        return bean != null && "0" != bean.id
    }

    /**
     * 匹配本人及受让人信息
     */
    fun matchPassengerInfos(
        selectListInfo: List<PassengerEModel>,
        ticketOneSelfModel: TicketOneSelfModel?,
        alieneeInfos: List<TicketOneSelfModel>?
    ) {
        // The self flag and the assignee flag are set independently, so a passenger can end up
        // with both set.
        matchOneSelfRealName(selectListInfo, ticketOneSelfModel)
        matchAlieneeInfo(selectListInfo, alieneeInfos)
    }

    /**
     * 根据生日和出行日期设置乘机人类型及年龄
     */
    fun updatePassengerType(passengerModel: PassengerEModel, mCCDate: String?) {
        val birthday = passengerModel.ticketBookBirthday ?: ""
        val mDateStr = mCCDate ?: ""
        // Age bands: 12 and over is ADT, 2 to 11 is CNN and under 2 is INF; for example, age 11
        // gives CNN. The numeric age is stored as well.
        val realAge = DateUtils.calculateAge(birthday, mDateStr)
        if (realAge >= 12) {
            passengerModel.realPassengerType = "ADT"
        } else if (realAge >= 2) {
            passengerModel.realPassengerType = "CNN"
        } else {
            passengerModel.realPassengerType = "INF"
        }
        passengerModel.realAge = realAge
    }

    /**
     * 根据出生日期计算旅客类型
     */
    fun getPassengerType(birDate: String, dateStr: String): String {
        // Uses the same bands as updatePassengerType but returns the type without changing any
        // passenger.
        val age = DateUtils.calculateAge(birDate, dateStr)
        return if (age >= 12) {
            "ADT"
        } else if (age >= 2) {
            "CNN"
        } else {
            "INF"
        }
    }

    /**
     * 获取生日范围
     */
    fun getBirthdayRange(passengerModel: PassengerEModel, dateStr: String?, is18And12: Boolean): ArrayList<String> {
        // Returns [earliest allowed birthday, latest allowed birthday] based on the passenger type
        // already stored on the model.
        val birthRange = ArrayList<String>()
        val realPassengerType = passengerModel.realPassengerType
        val minBir: String
        val maxBir: String
        if (PassengerTypeChecker.isAdult(realPassengerType)) {
            // 成人
            maxBir = if (is18And12) {
                // When is18And12 is set, adults aged 18 or more must be born at least 18 years
                // before dateStr and younger adults at least 12 years before; without it the
                // 12-year limit applies.
                if (passengerModel.realAge >= 18) {
                    DateUtils.addYears(dateStr, -18)
                } else {
                    DateUtils.addYears(dateStr, -12)
                }
            } else {
                DateUtils.addYears(dateStr, -12)
            }
            minBir = "1900-01-01"
        } else if (PassengerTypeChecker.isChild(realPassengerType)) {
            // 儿童
            minBir = DateUtils.addDays(DateUtils.addYears(dateStr, -12), 1)
            maxBir = DateUtils.addYears(dateStr, -2)
        } else {
            // 婴儿
            minBir = DateUtils.addDays(DateUtils.addYears(dateStr, -2), 1)
            maxBir = DateUtils.addYears(dateStr, 0)
        }
        birthRange.add(minBir)
        birthRange.add(maxBir)
        return birthRange
    }

    /**
     * 根据日期查找对应的日历索引
     */
    fun findDateIndex(date: String?, calendarList: List<TicketLowCalendarModel>?): Int {
        // The first entry whose go date equals date decides the result.
        if (!calendarList.isNullOrEmpty()) {
            for (i in calendarList.indices) {
                val dayModel = calendarList[i]
                val dayStr = dayModel.go
                if (dayStr == date) {
                    // Matches at index 3 or higher are shifted by one, so index 3 returns 4 while
                    // index 1 returns 1.
                    if (i >= 3) {
                        return i + 1
                    }
                    return i
                }
            }
        }
        // Returned when the list is null, empty or holds no matching date.
        return 2
    }

    /**
     * 构建支付展示模型
     */
    fun buildPayShowModel(activity: ETicketConfirmActivity, name: String?): PayShowBaseModel {
        val showModel = PayShowBaseModel()
        // 机票模型数据
        val ticketModel = activity.ticketModel
        // 舱位数据
        val cabinModelList = ticketModel.cabinModels
        val twoFlightModels = ticketModel.flightInfoModels
        // 价格
        val priceModel = activity.priceModel!!
        val tripSegmentListObtain = priceModel.tripSegmentList!!
        // 行程信息列表
        val tripModels = ArrayList<PayShowBaseModel.TripModel>()

        // A flat counter over every segment of every leg, so tripSegmentList must list one entry
        // per segment in the same order. For example, an outbound leg with 2 segments and a return
        // with 1 use indexes 0, 1 and 2.
        var departCode = 0 // 行程段在价格行程列表中的序号
        // 往返行程遍历
        for (index in cabinModelList.indices) {
            val positionNumber = index + 1
            val oneFlightModel = twoFlightModels[index]
            val ffBeans = oneFlightModel.flightSegmentList!!
            val currentCabinModel = cabinModelList[index] // 当前往程或返程
            for (index2 in ffBeans.indices) {
                val stopNumber = index2 + 1
                val ffBean = ffBeans[index2]
                // Each trip row records the leg number, the segment number within the leg and the
                // leg's segment count.
                val tripModel = PayShowBaseModel.TripModel(positionNumber, stopNumber, ffBeans.size)
                val stopStationList = ffBean.stopStationList
                val stopStation = StringBuilder()
                val stopTime = StringBuilder()
                if (!stopStationList.isNullOrEmpty()) {
                    // Stop stations and stop times are joined with commas in parallel, so position
                    // n in one string matches position n in the other.
                    for (i in stopStationList.indices) {
                        if (i != 0) {
                            stopStation.append(",")
                            stopTime.append(",")
                        }
                        val stopModel = stopStationList[i]!!
                        stopStation.append(stopModel.stopStation)
                        stopTime.append(stopModel.stopTime)
                    }
                }
                tripModel.operatingAirline = ffBean.operatingAirline ?: ""
                tripModel.realFlightNo = ffBean.realFlightNo ?: ""
                // The flight's total time string is converted to minutes.
                tripModel.totalTime = TimeFormatUtils.hourMinuteToMinutes(ffBean.totalTime ?: "")
                tripModel.departDate = ffBean.flightDepdatePlan
                tripModel.arriveDate = ffBean.flightArrdatePlan
                tripModel.departTime = DateUtils.convertDateSafe(ffBean.flightDeptimePlan,
                    DateUtils.hourMinuteSecondFormat, DateUtils.hourMinuteFormat)
                tripModel.arriveTime = DateUtils.convertDateSafe(ffBean.flightArrtimePlan,
                    DateUtils.hourMinuteSecondFormat, DateUtils.hourMinuteFormat)
                tripModel.departCity = ffBean.flightDep
                tripModel.arriveCity = ffBean.flightArr
                tripModel.flightTerminal = ffBean.flightTerminal
                tripModel.flightHTerminal = ffBean.flightHTerminal
                tripModel.isDirect = ffBean.isDirect ?: ""
                tripModel.stopStation = stopStation.toString()
                tripModel.flightStopTime = ffBean.flightStopTime ?: ""
                tripModel.flightCompany = ffBean.flightCompany
                tripModel.flightNo = ffBean.flightNo
                tripModel.planStyle = ffBean.flightModelType
                tripModel.classDesc = ffBean.classDesc ?: ""
                tripModel.stopTime = stopTime.toString()
                val bean = tripSegmentListObtain[departCode]
                // Cabin names come from the leg's cabin, while booking class, flight-number type
                // and baggage allowance come from the matching price segment.
                tripModel.cabinName = currentCabinModel.cabinClassName
                tripModel.cabinChildName = currentCabinModel.cabinName
                tripModel.cabinId = bean.bookingClass
                tripModel.flightNoType = bean.flightNoType
                tripModel.baggLimit = bean.freeBaggageAllow ?: ""
                tripModels.add(tripModel)
                departCode += 1
            }
        }

        showModel.tripInfoList = tripModels
        // Trip type is "1" for one-way and "3" otherwise; showTripDetails and showPayDetails
        // compare the stored type against 1.
        val tripType = if (ticketModel.isSingle) "1" else "3"
        showModel.setTripType(tripType)

        val passengerModels = activity.selectedPassengers
        val pModels = ArrayList<PayShowBaseModel.PassengerModel>()

        for (passengerB in passengerModels) {
            val model = PayShowBaseModel.PassengerModel()
            model.name = passengerB.ticketLastName + passengerB.ticketFirstName
            model.passengerType = passengerB.realPassengerType
            val crdentityModel = passengerB.selectIdentityInfo
            // Document kind and number are filled only when the passenger has a selected identity.
            crdentityModel?.let {
                model.crdentityType = it.identityKind
                model.crdentityNo = it.getIdentityNo()
            }
            val selectFFCardInfo = passengerB.getSelectFFCardInfo()
            selectFFCardInfo?.let {
                val ffCardNo = it.ffcardNo
                // The card line is the company code, two spaces and the card number, and it is set
                // only when the number is non-empty.
                if (!ffCardNo.isNullOrEmpty()) {
                    val ffCardNo2 = it.ffcompanyCode + "  " + it.ffcardNo
                    model.ffCardNo = ffCardNo2
                }
            }
            pModels.add(model)
        }

        showModel.passengerList = pModels
        return showModel
    }

    /**
     * 显示行程详情
     */
    fun showTripDetails(model: Any, tv_title_type: TextView, tv_show_info: TextView, ll_show_content: LinearLayout, activity: Activity) {
        // model must be a PayShowBaseModel, or the cast throws.
        val payShowBaseModel = model as PayShowBaseModel
        val tripModels = payShowBaseModel.tripInfoList
        val tripType = payShowBaseModel.tripType
        if (!tripModels.isNullOrEmpty()) {
            var showTripModel: PayShowBaseModel.TripModel? = null
            val goTicket = "1"
            for (i in tripModels.indices) {
                val flightModel = tripModels[i]
                val tripPositionFlag = flightModel.tripPositionFlag ?: ""
                // tripPositionFlag is split on "-"; with fewer than three parts the row is neither
                // a go nor a back segment and is skipped.
                val flightArr = Regex("-").split(tripPositionFlag, 0).toTypedArray()
                var isGo = false
                var isBack = false
                var twoFlight = ""
                if (flightArr.size >= 3) {
                    twoFlight = flightArr[0]
                    // A second part equal to "1" marks the first segment of a leg, which is
                    // remembered. A second part equal to the third marks the last segment, which
                    // writes a row from the remembered first segment to this one. For example,
                    // "1-1-2" is remembered and "1-2-2" then writes the go row.
                    isGo = flightArr[1] == goTicket
                    isBack = flightArr[1] == flightArr[2]
                }
                if (isGo) {
                    showTripModel = flightModel
                }
                if (isBack) {
                    // For one-way trips, and for the leg whose first part is "1", the text goes
                    // into the views passed in.
                    if (tripType == 1) {
                        tv_title_type.setText(R.string.one_way)
                        showTripInfo(showTripModel!!, flightModel, tv_show_info)
                    } else if (twoFlight == goTicket) {
                        tv_title_type.setText(R.string.go_ticket)
                        showTripInfo(showTripModel!!, flightModel, tv_show_info)
                    } else {
                        // Any other leg gets a newly inflated row appended to ll_show_content; the
                        // local views shadow the parameters of the same names.
                        var view = activity.layoutInflater.inflate(R.layout.layout_epay_common_show, ll_show_content, false)
                        var tv_title_type = view.findViewById<TextView>(R.id.tv_title_type)
                        var tv_show_info = view.findViewById<TextView>(R.id.tv_show_info)
                        tv_title_type.setText(R.string.back_ticket)
                        showTripInfo(showTripModel!!, flightModel, tv_show_info)
                        ll_show_content.addView(view)
                    }
                }
            }
        }
    }

    /**
     * 显示支付详情
     */
    fun showPayDetails(mActivity: AppCompatActivity, payRequestModel: PayRequestModel, ll_content: LinearLayout) {
        // showObject must be a PayShowBaseModel, or the cast throws.
        val showModel = payRequestModel.showObject
        val tripModel = showModel as PayShowBaseModel
        val tripTypeObtain = tripModel.tripType
        // 行程信息（如果有分段显示多个行程，单程不显示多个）
        val tripInfoModelsObtain = tripModel.tripInfoList
        // 单程且行程信息没有分段停留
        if (tripInfoModelsObtain.size == 1 && tripTypeObtain == 1
            && tripInfoModelsObtain[0].stopStation.isNullOrEmpty()) {
            val tripM0 = tripInfoModelsObtain[0]
            var view = View.inflate(mActivity, R.layout.layout_epay_tripone, null)
            ll_content.addView(view)
            TicketViewBinder.bindTripDetail(mActivity, view, tripM0, payRequestModel.serviceType)
        } else {
            // 多程
            for (i1 in tripInfoModelsObtain.indices) {
                var view = View.inflate(mActivity, R.layout.layout_epay_ticketmore, null)
                ll_content.addView(view)
                TicketViewBinder.bindTripSegment(mActivity, view, tripInfoModelsObtain, tripTypeObtain, i1, payRequestModel.serviceType)
            }
        }
        // 乘机人信息列表
        val passengerModels = tripModel.passengerList
        // Passenger rows are appended after the trip rows, so they appear below them in the order
        // of passengerList.
        if (!passengerModels.isNullOrEmpty()) {
            for (passengerB in passengerModels) {
                var view = View.inflate(mActivity, R.layout.layout_epay_passenger, null)
                ll_content.addView(view)
                TicketViewBinder.bindPassenger(view, passengerB)
            }
        }
    }

}
