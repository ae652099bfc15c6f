/*
 * Binds each flight segment of an e-ticket booking into one row, showing stop stations, a trip
 * label, a row background, dates and times, terminals, the code-share carrier and a composed
 * flight-info line. The row's place within its trip comes from splitting tripPositionFlag on "-"
 * and comparing the adapter position with itemCount. The transfer text reads the previous row from
 * data. ticketBookModel supplies the one-way flag, cabinModels and flightInfoModels, and
 * putInfoMap is only passed on when the service-conditions link is clicked. The aircraft-type span
 * opens a web page through openAircraftIntro, or falls back to a dialog when the model lacks URL
 * data.
 */
package com.talrarix.elder.ticketbook.adapter

import android.text.style.ClickableSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import app.reference.ReferenceDataFacade

import app.util.SpannedTextFactory
import app.util.PromotionTagChecker
import app.util.TimeFormatUtils
import app.util.DateUtils

import app.booking.CompanyIconUtils
import app.booking.DateFormatter

import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.common.model.ticketbook.TicketEBookModel
import com.talrarix.elder.common.model.ticketbook.TicketFlightSegEModel
import com.talrarix.elder.common.model.web.WebViewEModel
import com.talrarix.elder.unility.web.ui.EWebViewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.ticket.ui.WeatherHelper
import app.ticket.ui.TicketHelper

class ETicketTripAdapter(
    list: MutableList<TicketFlightSegEModel>,
    private val ticketBookModel: TicketEBookModel,
    mapPutInfo: Map<String, Any>
) : BaseQuickAdapter<TicketFlightSegEModel, BaseViewHolder>(R.layout.item_eticket_moredetail, list) {
    /**
     * Read only inside the use-instruction click handler, where it is forwarded unchanged to
     * TicketHelper.showServiceConditions.
     */
    private val putInfoMap: Map<String, Any> = mapPutInfo

    /**
     * Rows are recycled, so every visibility below is set in both branches; dropping an else
     * branch would leak state from a previously bound segment.
     */
    override fun convert(helper: BaseViewHolder, ticketFlightSegModel: TicketFlightSegEModel) {
        val tvTransTime = helper.getView<TextView>(R.id.tv_trans_time)
        val tvDepartDate = helper.getView<TextView>(R.id.tv_depart_date)
        val tvStartTime = helper.getView<TextView>(R.id.tv_start_time)
        val tvStartCity = helper.getView<TextView>(R.id.tv_start_city)
        val tvFlightInfo = helper.getView<TextView>(R.id.tv_flight_info)
        val tvCodeShare = helper.getView<TextView>(R.id.tv_code_share)
        val shareAirlineTv = helper.getView<TextView>(R.id.tv_share_airline)
        val tvEndTime = helper.getView<TextView>(R.id.tv_end_time)
        val tvEndCity = helper.getView<TextView>(R.id.tv_end_city)
        val tvDistance = helper.getView<TextView>(R.id.tv_distance)
        val tvTripType = helper.getView<TextView>(R.id.tv_trip_type)
        val tvTransStop = helper.getView<TextView>(R.id.tv_trans_stop)
        val tvUseInstruction: TextView = helper.getView(R.id.tv_use_instruction)
        val tvCircleLine: TextView = helper.getView(R.id.tv_circle_line)

        val rlItem = helper.getView<RelativeLayout>(R.id.rl_trip_info)
        val rlTransStop = helper.getView<RelativeLayout>(R.id.rl_trans_stop)
        val finalCabinModelLists = ticketBookModel.cabinModels
        val stopList = ticketFlightSegModel.stopStationList
        // Each stop becomes one line of airport name, stay label and stop time, joined by "\n"
        // with no trailing newline, so two stops give two lines; a null stopTime leaves the time
        // part empty but still writes the line.
        if (stopList != null && stopList.isNotEmpty()) {
            val sb = StringBuilder()
            for (i in stopList.indices) {
                if (i != 0) {
                    sb.append("\n")
                }
                val stopModel = stopList[i]
                val stopTime = stopModel?.stopTime?.toString()?:""
                sb.append(
                    ReferenceDataFacade.getAirPortName2(stopModel?.stopStation) + " " + mContext.getString(
                        R.string.stay
                    ) + stopTime
                )
            }
            tvTransStop.text = sb.toString()
            rlTransStop.visibility = View.VISIBLE
        } else {
            rlTransStop.visibility = View.GONE
        }
        val tripType = ticketFlightSegModel.tripPositionFlag?.toString()?:""
        // Example: "1-1-2" gives tripItem "1", showNumItem true, isSingleTrip false (1 ≠ 2),
        // isRound 2; "1-2-2" gives showNumItem false and isSingleTrip true. A flag with fewer than
        // three parts turns all of these off.
        val tripStrArray = tripType.split("-".toRegex()).toTypedArray()
        val showTripTitle: Boolean = tripStrArray.size >= 3
        val tripItem = if (showTripTitle) tripStrArray[0] else ""
        val showNumItem = if (showTripTitle) tripStrArray[1] == "1" else false
        val isSingleTrip = if (showTripTitle) tripStrArray[1] == tripStrArray[2] else false
        // Converted to 1-based so that itemCount == itemPosition marks the last adapter row.
        val itemPosition = helper.adapterPosition + 1
        // Defaults to 1 when the flag has fewer than three parts; the third part is parsed with
        // toInt.
        val isRound = if (showTripTitle) tripStrArray[2].toInt() else 1
        //根据是否有领退票说明来判断是否显示查看领退票详情
        if (isSingleTrip && ticketFlightSegModel.isShowInstruction) {
            tvUseInstruction.visibility = View.VISIBLE
        } else {
            tvUseInstruction.visibility = View.GONE
        }
        // Reset first, because only the first-segment branch with isRound 1 and the last-segment
        // branch that is not the final row turn it back on.
        tvCircleLine.visibility = View.GONE
        // The final adapter row always gets the bottom-rounded background. Otherwise a first
        // segment with third part 1 gets the top-rounded background plus the circle line, and one
        // with more segments gets plain white.
        if (showNumItem) {// 第一段
            if (itemCount == itemPosition) {
                rlItem.setBackgroundResource(R.drawable.drawable_dialog_radius6_bottom)
            } else {
                if (isRound == 1) {
                    tvCircleLine.visibility = View.VISIBLE
                    rlItem.setBackgroundResource(R.drawable.drawable_dialog_radius6_top)
                } else {
                    rlItem.setBackgroundResource(R.color.white)
                }
            }
        } else if (isSingleTrip) {// 最后一段
            if (itemCount == itemPosition) {
                rlItem.setBackgroundResource(R.drawable.drawable_dialog_radius6_bottom)
            } else {
                tvCircleLine.visibility = View.VISIBLE
                rlItem.setBackgroundResource(R.color.white)
            }
        } else {// 中间段
            rlItem.setBackgroundResource(R.color.white)
        }
        // The label shows only on a trip's first segment: one-way overrides everything, otherwise
        // tripItem "1" shows the go label and any other value shows the back label.
        val showTripType = showNumItem
        if (showTripType) {
            tvTripType.visibility = View.VISIBLE
            if (ticketBookModel.isSingle) {
                tvTripType.text = mContext.getString(R.string.one_way)
            } else {
                if (tripItem == "1") {
                    tvTripType.text = mContext.getString(R.string.go_ticket)
                } else {
                    tvTripType.text = mContext.getString(R.string.back_ticket)
                }
            }
            tvTransTime.visibility = View.GONE
        } else {
            // INVISIBLE rather than GONE, so the label's space stays reserved on later segments.
            tvTripType.visibility = View.INVISIBLE
            //历史信息
            val historyModel = data.getOrNull(itemPosition - 2)
            val flightStopTime = historyModel?.flightStopTime?.toString()?:""
            if (flightStopTime.isNotEmpty()) {
                tvTransTime.visibility = View.VISIBLE
                val transferAirport = ReferenceDataFacade.getAirPortName2(ticketFlightSegModel.flightDep)
                tvTransTime.text =
                    mContext.getString(R.string.string_tran_round) + "  " + transferAirport + mContext.getString(R.string.stay) + flightStopTime
            } else {
                tvTransTime.visibility = View.GONE
            }
        }
        //日期以及舱位
        val flightDepdatePlan = DateFormatter.formatDateWithWeekday(
            mContext,
            ticketFlightSegModel.flightDepdatePlan
        )

        // Gives the weekday-formatted departure date, then " | ", then the cabin name, which is
        // empty when cabinIdName is null.
        tvDepartDate.text = "$flightDepdatePlan | " +( ticketFlightSegModel.cabinIdName?.toString()?:"")
        //出发时间
        val flightDeptimePlan = ticketFlightSegModel.flightDeptimePlan?.toString()?:""
        // Converts the plan time from the hour-minute-second pattern to hour-minute.
        tvStartTime.text =
            DateUtils.convertDateSafe(flightDeptimePlan, DateUtils.hourMinuteSecondFormat, DateUtils.hourMinuteFormat)
        //到达时间
        val flightArrtimePlan = ticketFlightSegModel.flightArrtimePlan?.toString()?:""
        tvEndTime.text =
            DateUtils.convertDateSafe(flightArrtimePlan, DateUtils.hourMinuteSecondFormat, DateUtils.hourMinuteFormat)
        //两地相差天数
        //出发日期
        val startTime = ticketFlightSegModel.flightDepdatePlan?.toString()?:""
        //到达日期
        val endTime = ticketFlightSegModel.flightArrdatePlan?.toString()?:""
        //计算日期相差天数
        if (startTime == endTime || "--" == startTime || "--" == endTime) {
            tvDistance.text = ""
        } else {
            tvDistance.text = DateUtils.describeDayDifference(mContext, startTime, endTime)
        }

        //出发地航站楼
        val fromHall = ticketFlightSegModel.flightTerminal?.toString()?:""
        val endHall = ticketFlightSegModel.flightHTerminal?.toString()?:""
        // The terminal is appended after a space, so an empty terminal leaves a trailing space.
        tvStartCity.text =
            ReferenceDataFacade.getAirPortName2(ticketFlightSegModel.flightDep?.toString()?:"") + " " + fromHall
        tvEndCity.text =
            ReferenceDataFacade.getAirPortName2(ticketFlightSegModel.flightArr?.toString()?:"") + " " + endHall
        //承运航司
        if (ticketFlightSegModel.operatingAirline.isNullOrEmpty()) {
            tvCodeShare.visibility = View.GONE
            shareAirlineTv.visibility = View.GONE
        } else if ("CA" == ticketFlightSegModel.operatingAirline) {
            tvCodeShare.visibility = View.GONE
            shareAirlineTv.visibility = View.GONE
        } else {
            //承运航司
            val carrierNo = ticketFlightSegModel.operatingAirline?.toString()?:""
            val airlineName = ReferenceDataFacade.getCompanyName(carrierNo)

            //承运航司航班号
            shareAirlineTv.text =
                mContext.getString(R.string.string_eorder_codesharedesc, airlineName + (ticketFlightSegModel.realFlightNo?.toString()?:""))
            shareAirlineTv.visibility = View.VISIBLE
            //判断为权益卡，隐藏代码共享悬浮窗
            val isBookWelneDor =
                PromotionTagChecker.isBookWelneDor(ticketFlightSegModel.classDesc?.toString()?:"")
            // Only the hint button is hidden for flagged class descriptions; the operating-carrier
            // text stays visible.
            if (isBookWelneDor) {
                tvCodeShare.visibility = View.GONE
            } else {
                tvCodeShare.visibility = View.VISIBLE
            }
        }
        //时长
        var flightTotalTime = ticketFlightSegModel.totalTime
        // A null or empty total time is formatted as "0" rather than passed on empty.
        flightTotalTime = if (flightTotalTime.isNullOrEmpty()) "0" else flightTotalTime
        val flightTimeStr = TimeFormatUtils.formatHourMinute(flightTotalTime)

        // 餐饮类型
        val foodValStr = ticketFlightSegModel.foodType?.toString()?:""
        // 飞行航班号
        val flightNo = ticketFlightSegModel.flightNo?.toString()?:""

        // 可以根据航空公司代码获取对应的图标
        val companyCode: String = ticketFlightSegModel.operatingAirline?.toString()?:""
        // 获取航线对应的图标资源 ID
        val planeIconId = CompanyIconUtils.getCompanyIconRes(mContext, companyCode)
        // Builds the line as an optional icon and space, flightNo, an optional clickable " |
        // company+type(model)" part, " | duration" and an optional " | food".
        val ssbAppendWeight = SpannedTextFactory.create("")
        // A negative resource id means there is no icon, and the line starts directly with the
        // flight number.
        if (planeIconId >= 0) {
                ssbAppendWeight.setText("drawableId")
                .setDrawableRes(planeIconId)
                    .setImageCircle(true)
                .setText(" ")
        }
        ssbAppendWeight.setText(flightNo)


        val flightType = ticketFlightSegModel.flightModel?.toString()?:""
        val flightModel = ticketFlightSegModel.flightModelType?.toString()?:""
        val planeCompanyName = ticketFlightSegModel.planeCompanyName?.toString() ?: ""
        // Attached only to the aircraft text segment appended below, so that clicking any other
        // part of the line does nothing.
        val longClickLInf: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openAircraftIntro(ticketFlightSegModel)
            }
        }
        if (flightType.isNotEmpty()) {
           ssbAppendWeight.setText(" | ")
                .setText(planeCompanyName+flightType + WeatherHelper.Instance.wrapInParentheses(flightModel))
                .setClickSpan(longClickLInf)
        }
        ssbAppendWeight.setText(" | $flightTimeStr")
        if (foodValStr.isNotEmpty()) {
            ssbAppendWeight.setText(" | $foodValStr")
        }
        tvFlightInfo.text = ssbAppendWeight.build()
        // Holds the first flag part for the click handler, which uses it as a 1-based trip number.
        val finalTripTypeName = tripItem
        // The cast requires the adapter's context to be an AppCompatActivity.
        tvCodeShare.setOnClickListener { view: View? ->
            DialogAlert.showDialog(
                mContext as AppCompatActivity,
                DialogModel(mContext.getString(R.string.code_share_hint))
            )
        }
        tvUseInstruction.setOnClickListener { view: View ->
            val flightCabinModels = finalCabinModelLists
            val flightInfoModels = ticketBookModel.flightInfoModels
            // For example, tripItem "2" reads index 1 of both cabinModels and flightInfoModels, so
            // the two lists must be ordered by trip.
            val position = finalTripTypeName.toInt()
            val cabinModel = flightCabinModels[position - 1]
            val flightSegmentList = flightInfoModels[position - 1].flightSegmentList!!
            TicketHelper.showServiceConditions(
                mContext,
                ticketBookModel,
                flightSegmentList,
                cabinModel,
                putInfoMap
            )
        }
    }

    // 点击机型连接后打开详情网页
    private fun openAircraftIntro(ticketFlightSegModel: TicketFlightSegEModel) {
        // 取出 modelImageUrl
        val modelImageUrl = ticketFlightSegModel.modelImageUrl
        // Both modelImageUrl and modelImageName must be non-empty; if either is missing, the
        // unavailable-model dialog is shown instead.
        if (modelImageUrl.isNullOrEmpty()) {
            showDialog()
            return
        }
        // 取出 modelImageName
        val modelImageName = ticketFlightSegModel.modelImageName
        if (modelImageName.isNullOrEmpty()) {
            showDialog()
            return
        }
            // The URL is the two fields concatenated with no separator, so modelImageUrl must
            // already end where the name begins.
            val url = ticketFlightSegModel.modelImageUrl + ticketFlightSegModel.modelImageName
            // 打开网页
            val title = mContext.getString(R.string.aircraft_introduction)
            val webViewModel = WebViewEModel(url, title)
            EWebViewActivity.start(mContext, webViewModel)
    }

    /**
     * Shared fallback for both missing-field checks in openAircraftIntro, and it also casts
     * mContext to AppCompatActivity.
     */
    private fun showDialog() {
        DialogAlert.showDialog(
            mContext as AppCompatActivity,
            DialogModel(mContext.getString(R.string.ubable_get_plane_model))
        )
    }
}
