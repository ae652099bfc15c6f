/*
 * Renders one order's flight ticket segments, one row per TicketModel. onCreateHolder picks a
 * single layout for every row from the list as a whole: the multi-segment layout when there is
 * more than one item or the only item has stop stations. bindItem fills each row with the segment
 * label, stops, connection, times, flight info, code-share and day-difference text, and a link
 * that opens flight dynamics details. It reads ticketDetails, which setTicketDetails stores, so
 * that setter must be called before any row is bound.
 */
package com.talrarix.elder.order.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.booking.FlightInfoFormatter
import app.reference.ReferenceDataFacade
import app.util.DateUtils as DateUtils2
import app.util.SpannedTextFactory
import app.booking.DateFormatter.formatDuration as formatDurationCn
import app.util.inflater
import app.util.HtmlTextHelper.setTextWithLinks as setClickableText
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.order.TicketDetailsModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.common.model.flight_dynamics.ObteRixBean
import com.talrarix.elder.databinding.ItemEOrderDetailsTicket1Binding
import com.talrarix.elder.databinding.ItemEOrderDetailsTicket2Binding
import com.talrarix.elder.flight_dynamics.ui.EObteRixDetailsActivity

class ETODTicketAdapter : VBAdapter<TicketDetailsModel.TicketModel, ViewBinding>() {

    /**
     * Shared by every bind; bindItem dereferences it with !!, so binding while it is null throws a
     * NullPointerException.
     */
    private var ticketDetails: TicketDetailsModel? = null
    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerHolder {

        // The layout depends on the whole list, not on this row, so all holders share one binding
        // type. For example, one item with two stop stations gets Ticket2, and one item with no
        // stops gets Ticket1.
        val isTransfer = items.size == 1 && (!getItem(0).stopStationList.isNullOrEmpty())
        val binding = if (items.size > 1 || isTransfer) {
            ItemEOrderDetailsTicket2Binding.inflate(parent.inflater, parent, false)
        } else ItemEOrderDetailsTicket1Binding.inflate(parent.inflater, parent, false)

        // Holding the binding with the root lets the holder's id-based setters reach views in
        // either layout.
        return RecyclerHolder.wrap(binding.root, binding)
    }

    override fun ViewBinding.bindItem(
        holder: RecyclerHolder,
        data: TicketDetailsModel.TicketModel,
        position: Int
    ) {
        val binding = this

        // 设置行程标识（去/回程或单/多程）
        when (ticketDetails!!.roundTrip) {
            // For roundTrip 0, 3 and unknown values the label is hidden. For 1 and 2 the label
            // comes from goOrBack, and for 4 it comes from the row position.
            0 -> {
                holder.setVisibility2(R.id.tv_segment, View.GONE)
            }
            1 -> {
                // 往返
                when (data.goOrBack) {
                    "go", "go1" -> {
                        holder.setText2(R.id.tv_segment, holder.context.getString(R.string.go_ticket))
                        holder.setVisibility2(R.id.tv_segment, View.VISIBLE)
                    }
                    "back", "back1" -> {
                        holder.setText2(R.id.tv_segment, holder.context.getString(R.string.back_ticket))
                        holder.setVisibility2(R.id.tv_segment, View.VISIBLE)
                    }
                    else -> holder.setVisibility2(R.id.tv_segment, View.GONE)
                }
            }
            2 -> {
                when (data.goOrBack) {
                    "go", "go1" -> {
                        holder.setText2(R.id.tv_segment, holder.getString3(R.string.one_trip))
                        holder.setVisibility2(R.id.tv_segment, View.VISIBLE)
                    }

                    "back", "back1" -> {
                        holder.setText2(R.id.tv_segment, holder.getString3(R.string.second_trip))
                        holder.setVisibility2(R.id.tv_segment, View.VISIBLE)
                    }

                    else -> holder.setVisibility2(R.id.tv_segment, View.GONE)
                }
            }
            3 -> {
                holder.setVisibility2(R.id.tv_segment, View.GONE)
            }
            4 -> {
                // 多程
                when (position) {
                    // Positions 0 to 4 use ordinal strings, and later rows fall back to the plain
                    // number. For example, position 5 shows "6".
                    0 -> holder.setText3(R.id.tv_segment, R.string.one_trip)
                    1 -> holder.setText3(R.id.tv_segment, R.string.second_trip)
                    2 -> holder.setText3(R.id.tv_segment, R.string.third_trip)
                    3 -> holder.setText3(R.id.tv_segment, R.string.four_trip)
                    4 -> holder.setText3(R.id.tv_segment, R.string.five_trip)
                    else -> holder.setText2(R.id.tv_segment, (position + 1).toString())
                }
                holder.setVisibility2(R.id.tv_segment, View.VISIBLE)
            }
            else -> holder.setVisibility2(R.id.tv_segment, View.GONE)
        }

        // 经停
        val llStopStation = holder.findView<View>(R.id.ll_stop_station)
        // A null lookup means the layout has no stop section, so the stop text and its visibility
        // are skipped entirely.
        if (llStopStation != null) {
            if (!data.stopStationList.isNullOrEmpty()) {
                // Each stop adds one line of airport name, stay label and formatted stop time. A
                // newline goes only between entries, so two stops give two lines with no trailing
                // break.
                val builder = SpannedTextFactory.create("")
                val size = data.stopStationList!!.size
                for (i in 0 until size) {
                    val item = data.stopStationList!![i]
                    val cityName = ReferenceDataFacade.getAirPortName2(item.stopStation)
                    val time = item.stopTime
                    builder.setText(cityName)
                        .setText(" ")
                        .setText(holder.getString3(R.string.stay))
                        .setText(" ")
                        .setText(formatDurationCn(time))
                    if (i < size - 1) {
                        builder.setText("\n")
                    }
                }
                holder.setText2(R.id.tv_stop_station, builder.build())
                llStopStation.visibility = View.VISIBLE
            } else {
                llStopStation.visibility = View.GONE
            }
        }

        // 联程
        val isTransfer = ticketDetails!!.roundTrip != 4
                && !data.connectingCity.isNullOrEmpty()
        // Connection text appears only for non-multi-trip orders (roundTrip != 4) that have a
        // connectingCity. An unknown city falls back to an empty name, but the duration is still
        // shown.
        if (isTransfer) {
            holder.setVisibility2(R.id.tv_direct_info, View.VISIBLE)
            holder.setText2(
                R.id.tv_direct_info,
                holder.getFormattedString(
                    R.string.tran_and_connect_and_state,
                    ReferenceDataFacade.getCityNameByPar(data.connectingCity) ?: "",
                    formatDurationCn(data.connectingTime)
                )
            )
        } else {
            holder.setVisibility2(R.id.tv_direct_info, View.GONE)
        }
        holder.setText2(
            R.id.tv_ticket_date,
            DateUtils2.formatDateWithWeekday(data.departureDate)
        )
        holder.setText2(R.id.tv_departure_airport, data.getDepartureAirportText())
        holder.setText2(R.id.tv_arrival_airport, data.getArrivalAirportText())
        holder.setText2(R.id.tv_departure_time, data.getDepartureTimeFormat())
        holder.setText2(R.id.tv_arrival_time, data.getArrivalTimeFormat())
        holder.setText2(R.id.tv_flight_duration, DateUtils2.formatMinutesDuration(data.fltTime))
        // Every flight, seat, plane, meal and baggage field goes to one formatter that writes the
        // tv_flight_info text. The empty string fills one argument slot.
        FlightInfoFormatter.bindDetailText(
            holder.activity,
            holder.getTextView(R.id.tv_flight_info),
            data.realflightcom,
            data.flightCom,
            data.flightNumber,
            data.seatleveldescription,
            data.seatlevel,
            data.planeCompanyName,
            data.planeStyle,
            data.planeSizeName,
            data.modelImage,
            "",
            data.airMacauLabel,
            data.mealDes,
            data.baggage,
            data.bagUrl,
            data.bagMsg,
            data.bagTrilateral
        )

        // 显示共享航班的承运方
        val isCodeShare = !data.realflightcom.isNullOrEmpty() && data.realflightcom != "CA"
        // A row counts as code-share when realflightcom is non-empty and is not "CA".
        if (isCodeShare) {
            holder.setVisibility2(R.id.tv_code_share_desc, View.VISIBLE)
            val realComName = ReferenceDataFacade.getCompanyShortName(data.realflightcom)
            // The operating flight number is the carrier code joined with realflightnum, or empty
            // when no number exists.
            val flightNumber =
                if (!data.realflightnum.isNullOrEmpty()) data.realflightcom + data.realflightnum else ""
            holder.setText2(
                R.id.tv_code_share_desc,
                holder.getFormattedString(
                    R.string.order_code_share_desc,
                    realComName,
                    flightNumber
                )
            )
        } else {
            holder.setVisibility2(R.id.ll_code_share, View.GONE)
        }
        // The listener is re-attached on every bind, so recycled holders never keep a stale
        // handler.
        holder.setChildClickListener(R.id.tv_code_share) {
            showCodeShareHint(holder, it)
        }
        holder.setVisibility2(R.id.tv_code_share, if (data.ifShare) View.VISIBLE else View.GONE)
        // These visibility steps must run in this order. With neither flag set, the container
        // stays hidden and the description is hidden too.
        if (!isCodeShare && !data.ifShare) {
            holder.setVisibility2(R.id.tv_code_share_desc, View.GONE)
        } else {
            holder.setVisibility2(R.id.ll_code_share, View.VISIBLE)
        }
        holder.setText2(
            R.id.tv_days,
            DateUtils2.describeDayDifference(holder.context, data.departureDate, data.arrivalDate)
        )
        // 航班变更提示，点击进入航班动态详情
        val obteRixFlagId = R.id.tv_flight_diverted_desc
        // The link text uses the diverted-description string with an empty argument. Tapping it
        // builds an ObteRixBean from this row's airports, departure date, company and flight
        // number, then opens the details screen for a result.
        setClickableText(
            holder.getTextView(obteRixFlagId),
            holder.getFormattedString(R.string.string_flight_was_diverted_desc, ""),
            Color.parseColor("#5C99FF"),
            true
        ) { _, _ ->
            val flightTripBean = ObteRixBean()
            flightTripBean.org = data.departureAirport
            flightTripBean.dst = data.arrivalAirport
            flightTripBean.date = data.departureDate
            flightTripBean.companyId = data.flightCom
            flightTripBean.flightNum = data.flightNumber
            EObteRixDetailsActivity.startForResult(holder.activity, flightTripBean, "0", false)
        }
        // The changed notice and the diverted link are independent, and each shows only when its
        // flag equals "1".
        holder.setShownOrGone(R.id.tv_flight_diverted, data.flightChangeFlag == "1")
        holder.setShownOrGone(obteRixFlagId, data.obteRixFlag == "1")
    }

    private fun showCodeShareHint(holder: RecyclerHolder, it: View?) {
        // The same fixed hint appears whichever row or view was tapped.
        val dataModel = DialogModel(holder.getString3(R.string.code_share_hint))
        DialogAlert.showDialog(holder.activity, dataModel)
    }

    /**
     * Call this before the list is bound or refreshed, because every bind reads the stored value.
     */
    fun setTicketDetails(ticketDetails: TicketDetailsModel?) {
        this.ticketDetails = ticketDetails
    }
}
