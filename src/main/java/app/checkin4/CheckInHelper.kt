/*
 * Turns a check-in server response into dialogs and listener calls. handleCheckIn shows an
 * optional epidemic notice, then an optional irregularity confirm dialog, and only after both are
 * accepted parses reList and routes it. Routing stops at the first unpaid item, or hands an
 * already checked-in boarding pass or list to the listener, or else builds matching FlightModel
 * and PersonModel lists with buildFlight and buildPerson. Separately, loadStates fills a
 * process-wide list of CheckInStateModel entries, sorted by pinyin or English name, which the
 * lookup methods read by index or code. formatDate turns yyMMdd strings into yyyy-MM-dd.
 */
package app.checkin4

import android.annotation.SuppressLint
import app.common.JsonUtils
import app.common.UserSession
import app.checkin.callback.CheckInCallback
import app.checkin.callback.CheckInItemCallback
import com.github.promeg.pinyinhelper.Pinyin
import app.util.DateUtils
import app.util.LocaleHelper
import com.talrarix.base.R
import com.talrarix.base.model.base.NoticesModel
import com.talrarix.base.model.checkin.CheckInBPPassengerModel
import com.talrarix.base.model.checkin.CheckInResultModel
import com.talrarix.base.model.checkin.CheckInStateModel
import com.talrarix.base.model.checkin.FlightModel
import com.talrarix.base.model.checkin.PersonModel
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.BaseActivity
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.base.ui.dialog.DialogNotices
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import org.json.JSONObject

object CheckInHelper {

    /**
     * Shared by every caller of this object. loadStates replaces its contents, and indexOfState,
     * getState, findState and getStateNames read it, so an index is valid only until the next
     * loadStates.
     */
    private val checkInStates = ArrayList<CheckInStateModel>()

    /**
     * Each dialog is passed the next step as a continuation, so results are processed only after
     * every non-empty notice is accepted. If the user declines either dialog, nothing further runs
     * and no listener method is called.
     */
    @JvmStatic
    fun handleCheckIn(
        airActivity: BaseActivity,
        result: JSONObject,
        callback: CheckInItemCallback?,
        listener: CheckInCallback,
        isReCheckIn: Boolean = false
    ) {
        showEpidemicNotice(airActivity, result) {
            showIrrDialog(airActivity, result) {
                val reList = JsonUtils.parseList(result.optString("reList"), CheckInResultModel::class.java)
                processCheckInResults(airActivity, result, reList, callback, listener, isReCheckIn)
            }
        }
    }

    /**
     * 显示流行病须知弹窗
     */
    fun showEpidemicNotice(airActivity: BaseActivity, result: JSONObject, function: () -> Unit) {
        // optString returns an empty string for a missing key, so an absent epidemic entry and an
        // empty one both skip straight to function.
        val epidemic = result.optString("epidemic")
        if (epidemic.isNullOrEmpty()) {
            function()
        } else {
            val noticesModel = NoticesModel().apply {
                title = airActivity.getString(R.string.epidemic_notice)
                htmlContent = epidemic
                agree = airActivity.getString(R.string.i_acknowledge_agree_instructions)
                button = airActivity.getString(R.string.next_step)
            }
            // function runs only when the user agrees; otherwise the chain ends here.
            DialogNotices.show(airActivity, noticesModel) { isAgree ->
                if (isAgree) function()
            }
        }
    }

    /**
     * 展示irrState信息的弹窗
     */
    private fun showIrrDialog(activity: BaseActivity, result: JSONObject, function: () -> Unit) {
        // Works the same way as the epidemic notice: a non-empty irrState is shown as a confirm
        // dialog, and function runs only on confirm.
        val irrState = result.optString("irrState")
        if (irrState.isNullOrEmpty()) {
            function()
        } else {
            val model = DialogModel().apply { content = irrState }
            DialogConfirm.showDialogWithCallback(activity, model) { isConfirm ->
                if (isConfirm) function()
            }
        }
    }

    /**
     * 处理值机结果
     */
    private fun processCheckInResults(
        activity: BaseActivity,
        result: JSONObject,
        reList: ArrayList<CheckInResultModel>,
        callback: CheckInItemCallback?,
        listener: CheckInCallback,
        isReCheckIn: Boolean
    ) {
        // The first item with unPayFlag Y stops all processing and the remaining items are not
        // examined. A confirm dialog is shown, and on confirm that item's REGISTER_NUMBER goes to
        // listener.onError.
        for (checkInInfo in reList) {
            if (checkInInfo.unPayFlag == "Y") {
                // Calling toString on a null value gives the text null instead of failing, so a
                // missing unPayList or key still produces a string.
                val registerNumber = checkInInfo.unPayList?.get("REGISTER_NUMBER").toString()
                val model = DialogModel(activity.getString(R.string.go_big_space_order))
                DialogConfirm.showDialogWithCallback(activity, model) { isConfirm ->
                    if (isConfirm) listener.onError(registerNumber)
                }
                return
            }
        }

        // Only the first passenger of the first item decides this shortcut, and re-check-in always
        // bypasses it. An empty reList also skips it and falls through to onResponse with empty
        // lists.
        if (!isReCheckIn && reList.isNotEmpty()) {
            val passenger = reList[0].passengers?.get(0)
            // Kotlin's nullable equals returns false for a null passenger or status, so those
            // cases fall through to building models.
            if (passenger?.pstCkiStatus.equals("CHECKED IN")) {
                if (reList.size == 1) {
                    // The boarding pass is stamped with the item's tourIndex before it is handed
                    // on. The double bang throws if passengers or boardingPass is null.
                    val boardingPass = reList[0].passengers!!.get(0).boardingPass!!
                    boardingPass.tourIndex = reList[0].tourIndex
                    boardingPass.let { listener.onBoardingPassReady(it) }
                } else {
                    listener.onCheckInResult(reList)
                }
                return
            }
        }

        // Every item yields one flight and one person, both built from its first passenger only,
        // and callback receives each one with its index i.
        val flightModels = ArrayList<FlightModel>()
        val people = ArrayList<PersonModel>()
        for (i in reList.indices) {
            val checkInInfo = reList[i]
            val passenger = checkInInfo.passengers!![0]
            // Fields that the response does not supply are set to empty text, and ediFlag to the
            // text false.
            val flight = buildFlight(checkInInfo, passenger).apply {
                modelType = ""
                ediFlag = "false"
                flightModel = ""
            }

            callback?.onFlightSelected(flight, i)
            flightModels.add(flight)

            // Phone and area code come from the current session, not from the response.
            val person = buildPerson(checkInInfo, passenger).apply {
                mobileNO = UserSession.getPhone()
                areaCode = UserSession.getAreaCode()
                flightId = ""
                passengerStatus = ""
            }
            callback?.onPersonSelected(person, i)
            people.add(person)
        }

        // All people go into a single inner list, so passengers always holds exactly one group.
        val passengers = ArrayList<ArrayList<PersonModel>>().apply { add(people) }
        val flights = flightModels

        // Re-check-in is tested first. Otherwise, if any flight has isInter Y, onFlightsLoaded is
        // called. Only all-domestic results reach onResponse, which is the only call that also
        // gets the raw result. Example: two items where only the second is international, not a
        // re-check-in, go to onFlightsLoaded.
        if (isReCheckIn) {
            listener.onPassengersUpdated(flights, passengers, 0)
        } else if (flightModels.any { it.isInter == "Y" }) {
            listener.onFlightsLoaded(flights, passengers, 0)
        } else {
            listener.onResponse(result, flights, passengers, 0)
        }
    }

    //region 构建实体
    /**
     * 构建成航班信息实体
     *
     * @param flightResult   值机返回的整体
     * @param passengerResult 值机结果中Passenger信息
     */
    fun buildFlight(flightResult: CheckInResultModel, passengerResult: CheckInBPPassengerModel): FlightModel {
        // Flight fields come from the result item, but status and cardLevel come from the
        // passenger, so a flight's status reflects the one passenger it was built with.
        return FlightModel().apply {
            isValidate = flightResult.isValidate
            tourClassString = flightResult.tourClass
            tourToTime = flightResult.tourToTime
            tFlag = flightResult.tFlag
            org = flightResult.org
            dst = flightResult.dst
            fromTerminal = flightResult.fromTerminal
            boardingTime = flightResult.boardingTime
            tourFromTime = flightResult.tourFromTime
            carrFlightNO = flightResult.carrFlightNO
            boardingGateNumber = flightResult.boardingGateNumber
            flightNO = flightResult.flightNO
            isInter = flightResult.isInter
            toTerminal = flightResult.toTerminal
            flightDate = flightResult.flightDate
            fltTime = flightResult.fltTime
            status = passengerResult.pstCkiStatus
            cardLevel = passengerResult.cardLevel
            formatTime = flightResult.formatTime
            planeStyle = flightResult.planeStyle
            mealDes = flightResult.mealDes
            planeSizeName = flightResult.planeSizeName
            planeCompanyName = flightResult.planeCompanyName
            flightModelURL = flightResult.flightModelURL
            netFlag = flightResult.netFlag
            cabin = flightResult.cabin
        }
    }

    /**
     * 构建成人员信息实体
     *
     * @param flightResult   值机返回的整体
     * @param passengerResult 值机结果中Passenger信息
     */
    fun buildPerson(flightResult: CheckInResultModel, passengerResult: CheckInBPPassengerModel): PersonModel {
        // asrSeat fills both asrSeat and seatNO; certNO is taken from certId.
        return PersonModel().apply {
            status = passengerResult.pstCkiStatus
            cardID = passengerResult.cardID
            psrName = passengerResult.psrName
            hostNum = passengerResult.hostNum
            ifChd = flightResult.ifChd
            tKTNumber = passengerResult.tKTNumber
            asrSeat = passengerResult.asrSeat
            boardingTime = flightResult.boardingTime
            cardAirline = passengerResult.cardAirline
            id = ""
            tourIndex = flightResult.tourIndex
            speicialSvc = passengerResult.speicialSvc
            cardLevel = passengerResult.cardLevel
            boardingGateNumber = flightResult.boardingGateNumber
            seatNO = passengerResult.asrSeat
            passengerEnName = passengerResult.psrEnName
            cabinType = passengerResult.cabinType

            val info = passengerResult
            certNO = info.certId
            certType = info.certType
            extraSeat = info.extraSeat
            seatEmdFlag = info.seatEmdFlag
            seatEmdTip = info.seatEmdTip
            seatFreeFlag = info.seatFreeFlag
            seatFreeTip = info.seatFreeTip
        }
    }
    //endregion

    /**
     * 根据code在状态中寻找索引
     */
    fun indexOfState(code: String?): Int {
        // Returns the position in the sorted list, which shifts after each loadStates. Both locale
        // branches return the same i. Returns -1 for a null or empty code, an empty list or no
        // match.
        if (code.isNullOrEmpty() || checkInStates.isEmpty()) return -1
        for (i in checkInStates.indices) {
            if (code == checkInStates[i].code) {
                return if (LocaleHelper.isChinese()) i else i
            }
        }
        return -1
    }

    /**
     * 根据索引查找状态
     */
    fun getState(index: Int): CheckInStateModel? {
        if (checkInStates.isEmpty()) return null
        // An out-of-range index, including -1 from indexOfState, throws inside the try and yields
        // null.
        return try {
            if (LocaleHelper.isChinese()) checkInStates[index] else checkInStates[index]
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 根据code查找状态
     */
    fun findState(code: String?): CheckInStateModel? {
        if (code.isNullOrEmpty() || checkInStates.isEmpty()) return null
        for (state in checkInStates) {
            if (code == state.code) {
                // Both locale branches return the same first state whose code matches.
                return if (LocaleHelper.isChinese()) state else state
            }
        }
        return null
    }

    /**
     * 获取状态名称列表
     */
    fun getStateNames(): ArrayList<Any> {
        val names = ArrayList<Any>()
        for (state in checkInStates) {
            // Names follow the stored sorted order, so position i matches getState(i); a missing
            // name in the current language becomes an empty string.
            val name = if (LocaleHelper.isChinese()) state.name_zh ?: "" else state.name_en ?: ""
            names.add(name)
        }
        return names
    }

    /**
     * 加载国家数据
     */
    fun loadStates(statesInfo: JSONObject) {
        // Clearing first drops all previous states, so earlier indices no longer apply.
        checkInStates.clear()
        val jsonStr = statesInfo.optString("stateList")
        val citys = JsonUtils.parseList(jsonStr, CheckInStateModel::class.java)
        // Sorting happens once at load time in the then-current locale; a later locale change does
        // not re-sort the list.
        citys.sortWith { o1, o2 -> compareStates(o1, o2) }
        checkInStates.addAll(citys)
    }

    /**
     * In a Chinese locale, each character of name_zh is converted to pinyin separately, the
     * results are joined with no separator, and the joined strings are compared. Otherwise English
     * names are compared directly. A missing name counts as an empty string and so sorts before
     * any named state.
     */
    private fun compareStates(o1: CheckInStateModel, o2: CheckInStateModel): Int {
        return if (LocaleHelper.isChinese()) {
            val zh1 = o1.name_zh ?: ""
            val sb1 = StringBuffer()
            for (i in zh1.indices) {
                val tempStr = zh1.substring(i, i + 1)
                sb1.append(Pinyin.toPinyin(tempStr.substring(0, 1), ""))
            }
            val zh2 = o2.name_zh ?: ""
            val sb2 = StringBuffer()
            for (i in zh2.indices) {
                val tempStr = zh2.substring(i, i + 1)
                sb2.append(Pinyin.toPinyin(tempStr.substring(0, 1), ""))
            }
            sb1.toString().compareTo(sb2.toString())
        } else {
            (o1.name_en ?: "").compareTo(o2.name_en ?: "")
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun formatDate(dateStr: String?): String {
        if (dateStr.isNullOrEmpty()) {
            return ""
        }

        // Any string containing a dash is returned unchanged, without checking its format.
        if (dateStr.contains("-")) {
            return dateStr
        }

        // SimpleDateFormat resolves a two-digit year relative to the current time. A parsed date
        // later than now is moved back a century, so a result never lies in the future; a date
        // already in the past is kept as is.
        val inFormat = SimpleDateFormat("yyMMdd")
        try {
            val date = inFormat.parse(dateStr)!!
            val cal = Calendar.getInstance()
            if (date.time > cal.time.time) {
                cal.time = date
                cal.set(
                    Calendar.YEAR,
                    cal[Calendar.YEAR] - 100
                )
            } else {
                cal.time = date
            }
            return DateUtils.formatDate(cal.time, DateUtils.getFormat("yyyy-MM-dd"))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Unparseable input is logged and falls through to an empty string.
        return ""
    }

}
