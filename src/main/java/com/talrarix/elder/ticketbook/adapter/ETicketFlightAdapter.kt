/*
 * Binds flight rows: convert takes departure data from the first segment and arrival data from the
 * last, builds a text line per segment through buildFlightInfo, and rebuilds a strip of coupon
 * tags on every bind. Tapping the activity tag opens a dialog; the route through two DialogConfirm
 * dialogs is the only place mListener is invoked. Every dialog casts mContext to
 * AppCompatActivity, so the adapter's context must be one.
 */
package com.talrarix.elder.ticketbook.adapter

import android.text.Html
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.reference.ReferenceDataFacade
import app.booking.CompanyIconUtils
import app.ticket.ui.WeatherHelper
import app.util.DateUtils
import app.util.SpannedTextFactory
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.base.ui.dialog.DialogConfirm
import com.talrarix.elder.R
import com.talrarix.elder.common.model.ticketbook.TFlightEModel
import com.talrarix.elder.common.model.ticketbook.TicketFlightSegEModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The adapter starts with an empty ArrayList, so rows only appear once data is handed to the base
 * adapter.
 */
class ETicketFlightAdapter(private val mListener: () -> Unit) :
    BaseQuickAdapter<TFlightEModel, com.chad.library.adapter.base.BaseViewHolder>(
        R.layout.item_eticket_flight, ArrayList(
        )
    ) {

    /**
     * For each segment this appends the airline logo, the flight number, a Wi-Fi icon, the model
     * name, the route, the stops, and the code-share, Macau and food labels, joined by " | ". The
     * route and a trailing newline are added only when there are two or more segments, so a single
     * segment stays on one line and two segments give two lines.
     */
    private fun buildFlightInfo(
        list: List<TicketFlightSegEModel>,
        flightID: String
    ): SpannableStringBuilder {
        val builder = SpannedTextFactory.create()
        for (i in list.indices) {
            val m = list[i]
            val foodType: CharSequence = m.foodType ?: ""
            val airmacau: CharSequence = m.airMacauLabel ?: ""
            // Only the exact string "1" counts as shared; null or any other value means the
            // segment is not shared.
            val isShare = "1" == m.isShared

            // 经停
            val sbStopStation = java.lang.StringBuilder("") // 经停站.
            // Each line of a connecting itinerary gets " | depCity-arrCity", built from the
            // segment's own flightDep and flightArr.
            val route = if (list.size >= 2) {
                " | " + ReferenceDataFacade.getCityNameByPar(m.flightDep) + "-" +
                    ReferenceDataFacade.getCityNameByPar(m.flightArr)
            } else {
                ""
            }
            val stopOverList = m.stopStationList // 经停信息.
            // The stop cities follow the stop-over label and are joined by "/", so two stops give
            // " | label：A/B". Each list entry must be non-null because of the !!.
            if (null != stopOverList && !stopOverList.isEmpty()) {
                sbStopStation.append(" | " + mContext.getString(R.string.string_stop_over) + "：")
                for (j in stopOverList.indices) {
                    if (j != 0) {
                        sbStopStation.append("/")
                    }
                    val stop = stopOverList[j]!!
                    sbStopStation.append(ReferenceDataFacade.getCityNameByPar(stop.stopStation))
                }
            }

            // 机型名称.
            val modeltyp = m.flightModel ?: ""
            val modeltyp_co_omit = m.flightModelType ?: ""
            val carrierName = m.planeCompanyName ?: ""
            // When flightModelType is non-empty, it is appended in parentheses after the carrier
            // name and the model; otherwise only the carrier name and the model are used.
            val strName = if (modeltyp_co_omit.isNotEmpty()) {
                "$carrierName$modeltyp${WeatherHelper.Instance.wrapInParentheses(modeltyp_co_omit)}"
            } else {
                carrierName + modeltyp
            }

            // Uses the first two characters of the itinerary's flightID, or the whole ID if it is
            // shorter. This is the same for every segment and is only compared with "ZH" further
            // down.
            val countCode = if (flightID.length >= 2) flightID.substring(0, 2) else flightID

            // 航班号之前显示航司logo
            val operatingAirline = m.operatingAirline?.toString() ?: ""
            val res = CompanyIconUtils.getCompanyIconRes(mContext, operatingAirline)
            // A resource id of 0 means no icon was found, so the logo is skipped and the line
            // starts with the flight number.
            if (res != 0) {
                builder.setText("companyDrawable").setDrawableRes(res, true)
            }
            builder.setText(" " + m.flightNo)

            // Wifi.
            m.wifiDrawableId?.let {
                // The Wi-Fi icon is skipped when wifiDrawableId is null or negative.
                if (it >= 0) {
                    builder.setText(" | ").setText("WifiId")
                        .setDrawableRes(it, true)
                }
            }

            // 机型显示增加俗称
            if (strName.isNotEmpty()) {
                builder.setText(" | $strName")
            }
            builder.setText(route)
            builder.setText(sbStopStation.toString())
            // The code-share label is shown only for a shared segment whose itinerary ID does not
            // start with "ZH".
            if (isShare && "ZH" != countCode) {
                builder.setText(" | " + mContext.getString(R.string.code_sharing))
            }
            if (airmacau.isNotEmpty()) {
                builder.setText(" | " + mContext.getString(R.string.string_macau_label))
            }
            if (foodType.isNotEmpty()) {
                builder.setText(" | $foodType")
            }

            if (list.size >= 2) {
                builder.setText("\n")
            }
        }
        return builder.build()
    }

    override fun convert(helper: com.chad.library.adapter.base.BaseViewHolder, item: TFlightEModel) {
        val vTopBg = helper.getView<ImageView>(R.id.iv_top_bg)
        val tvZZFlag = helper.getView<TextView>(R.id.tv_zhongzhuan_flag)
        val tvDistance = helper.getView<TextView>(R.id.tv_distance)
        val tvFlightInfo = helper.getView<TextView>(R.id.tv_flight_info)
        val tvTicketTypeNum = helper.getView<TextView>(R.id.tv_ticket_type_num)
        val tvTicketPrice = helper.getView<TextView>(R.id.tv_ticket_price)
        val tvArriveAirportName = helper.getView<TextView>(R.id.tv_arrive_airport)
        val tvArriveTime = helper.getView<TextView>(R.id.tv_arrive_time)
        val tvDepartAirportName = helper.getView<TextView>(R.id.tv_depart_airport)
        val tvDepartTime = helper.getView<TextView>(R.id.tv_depart_time)
        val llCouponFlag = helper.getView<LinearLayout>(R.id.ll_coupon_flag)
        val tvActivityType = helper.getView<TextView>(R.id.tv_activity_type)
        val vRightWhite = helper.getView<View>(R.id.view_right_white_radius)
        val context = mContext
        val instRef = ReferenceDataFacade
        // Both the top background and the flag follow isTopFlight, which keeps recycled rows from
        // showing stale state.
        if (item.isTopFlight()) {
            vTopBg.visibility = View.VISIBLE
            tvZZFlag.visibility = View.VISIBLE
        } else {
            vTopBg.visibility = View.GONE
            tvZZFlag.visibility = View.GONE
        }

        val tSegments = item.flightSegmentList
        // flightSegmentList must be non-null and non-empty or this throws; with one segment, first
        // and last are the same segment.
        val first = tSegments!![0]
        val last = tSegments[tSegments.size - 1]
        // The day-difference label appears only when the departure and arrival dates differ and
        // neither date is the "--" placeholder.
        if (first.flightDepdatePlan != last.flightArrdatePlan && "--" != first.flightDepdatePlan && "--" != last.flightArrdatePlan) {
            tvDistance.text = DateUtils.describeDayDifference(
                context, first.flightDepdatePlan, last.flightArrdatePlan
            )
            tvDistance.visibility = View.VISIBLE
        } else {
            tvDistance.visibility = View.GONE
        }
        // Plan times are converted from the hour-minute-second format to the hour-minute format.
        tvDepartTime.text = DateUtils.convertDateSafe(
            first.flightDeptimePlan, DateUtils.hourMinuteSecondFormat, DateUtils.hourMinuteFormat
        )
        tvArriveTime.text = DateUtils.convertDateSafe(
            last.flightArrtimePlan, DateUtils.hourMinuteSecondFormat, DateUtils.hourMinuteFormat
        )
        // The terminal follows the airport name after a space, or an empty string when it is null.
        tvDepartAirportName.text = "${instRef.getShortAirportName2(first.flightDep ?: "")} ${first.flightTerminal ?: ""}"
        tvArriveAirportName.text = "${instRef.getShortAirportName2(last.flightArr ?: "")} ${last.flightHTerminal ?: ""}"
        tvTicketTypeNum.text = item.lowClassName ?: ""
        // string_big_price is filled with the currency text, the lowest price and the "begin"
        // text, and the result is read as HTML.
        tvTicketPrice.text = Html.fromHtml(
            context.getString(
                R.string.string_big_price,
                context.getString(R.string.string_rmb),
                item.lowPrice ?: "",
                mContext.getString(R.string.begin)
            )
        )
        tvFlightInfo.text = buildFlightInfo(tSegments, item.flightID ?: "")

        // couponSize is the highest tag index that may be shown: 3 allows indices 0 to 3, which is
        // four tags. It drops to 2, which is three tags, when the pcName tag takes space.
        var couponSize = 3
        val pcName = item.pcName
        if (!pcName.isNullOrEmpty()) {
            tvActivityType.text = pcName
            tvActivityType.visibility = View.VISIBLE
            couponSize = 2
        } else {
            tvActivityType.visibility = View.GONE
        }

        // The listener is set on every bind, even when the tag is hidden. If both the limit text
        // and the description are non-empty, a two-step confirm is shown. If only the description
        // is set, a plain alert is shown. If neither is set, nothing happens.
        tvActivityType.setOnClickListener {
            var detailContext = item.zjActivityDesc?.toString()?: ""
            var pcLimit = item.pcNameLimit?.toString() ?: ""
            if (!pcLimit.isNullOrEmpty() && !detailContext.isNullOrEmpty()) {
                val dialogModel = com.talrarix.base.model.common.DialogModel(
                    detailContext,
                    pcName,
                    mContext.getString(R.string.string_backpress),
                    mContext.getString(R.string.string_close_coupon)
                )
                // A false result from the first dialog opens a second one showing pcNameLimit, and
                // only a false result from that second dialog calls mListener.
                DialogConfirm.showDialogWithCallback(
                    this@ETicketFlightAdapter.mContext as AppCompatActivity, dialogModel
                ) { param ->
                    if (!param) {
                        // 关闭券种
                        val dialogDetail = com.talrarix.base.model.common.DialogModel(
                            pcLimit,
                            pcName,
                            mContext.getString(R.string.string_continue_coupon),
                            mContext.getString(R.string.string_sure_close)
                        )
                        DialogConfirm.showDialogWithCallback(
                            this@ETicketFlightAdapter.mContext as AppCompatActivity, dialogDetail
                        ) { callback ->
                            if (!callback) {
                                mListener.invoke()
                            }
                        }
                    }
                }
            } else {
                if(detailContext.isNotEmpty()) {
                    DialogAlert.showDialog(
                        this@ETicketFlightAdapter.mContext as AppCompatActivity, com.talrarix.base.model.common.DialogModel(
                            detailContext, pcName
                        )
                    )
                }
            }
        }

        // 重绘前移除所有先前的View
        if (llCouponFlag.childCount >= 1) {
            // Rows are recycled, so without this the tags from earlier binds would pile up in the
            // strip.
            llCouponFlag.removeAllViews()
        }

        item.acivityNameListLeft?.forEachIndexed { index, model ->
            if (index <= couponSize) {
                val v = LayoutInflater.from(mContext).inflate(R.layout.item_flight_ecoupon, llCouponFlag, false)
                // The inflated layout must contain tv_coupon_flag, or the !! throws.
                val tvCouponFlag = v.findViewById<TextView>(R.id.tv_coupon_flag)!!
                tvCouponFlag.text = model?.acivity_Name
                tvCouponFlag.setOnClickListener {
                    // A tag opens an alert only when its description is non-empty.
                    if (!model?.acivityDesc.isNullOrEmpty()) {
                        DialogAlert.showDialog(
                            this@ETicketFlightAdapter.mContext as AppCompatActivity,
                            com.talrarix.base.model.common.DialogModel(model?.acivityDesc!!, model?.acivity_Name)
                        )
                    }
                }
                llCouponFlag.addView(v)
            }
        }

        item.acivityNameListLeft?.forEach {
        }

        // The strip and vRightWhite show only when at least one tag was added, so a null or empty
        // activity list hides both.
        if (llCouponFlag.childCount >= 1) {
            llCouponFlag.visibility = View.VISIBLE
            vRightWhite.visibility = View.VISIBLE
        } else {
            llCouponFlag.visibility = View.GONE
            vRightWhite.visibility = View.GONE
        }
    }
}
