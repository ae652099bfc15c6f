/*
 * Shows a trip's flight status: a colored badge, a description line worked out from flightType and
 * flyTime, an optional reason row, and a horizontal strip of progress steps. setData shows or
 * hides the whole layout based on tripDetailInfo. It passes a non-null trip to updateFlightStatus,
 * which fills every view in one pass and ends by replacing the adapter's items. The Adapter draws
 * each step from its isHighlight code and its position, so its connecting lines depend on how many
 * items it holds. Calling setData again overwrites every field, so one instance can follow a trip
 * as it refreshes.
 */
package com.talrarix.elder.travel.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.booking.DateFormatter
import app.util.getDrawable
import app.util.getFormattedString
import app.util.inflater
import app.util.getString2
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.elder.R
import com.talrarix.elder.common.model.travel.TravelDetailsAllModel
import com.talrarix.elder.common.model.travel.TravelDetailsModel
import com.talrarix.elder.databinding.ItemETravelDetailsFlightProgressBinding
import com.talrarix.elder.databinding.LayoutETravelFlightStatusBinding

class ETravelFlightStatusLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding = LayoutETravelFlightStatusBinding.inflate(inflater, this, true)
    private var adapter = Adapter()

    /**
     * Binds one progress step; the look of a row depends on its isHighlight string and on where it
     * sits in the list.
     */
    class Adapter : VBAdapter<TravelDetailsModel.FlightStateModel, ItemETravelDetailsFlightProgressBinding>() {
        override fun ItemETravelDetailsFlightProgressBinding.bindItem(
            holder: RecyclerHolder,
            data: TravelDetailsModel.FlightStateModel,
            position: Int,
        ) {
            tvTitle.text = data.title
            // The first step hides its left connector and the last hides its right one. For 3
            // items, left is hidden at 0 and right at 2; a single item hides both.
            viewLineLeft.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            viewLineRight.visibility = if (position + 1 == getItems().size) View.INVISIBLE else View.VISIBLE
            // "1" gets text_df3736 bold text and the progress_1 icon, "2" normal text_3 with
            // progress_2, and any other value, null included, normal text_3 with progress_0.
            when (data.isHighlight) {
                "1" -> {
                    holder.setTextColorRes(R.id.tv_title, R.color.text_df3736)
                    // Color and typeface are set in every branch because recycled holders would
                    // otherwise keep the bold style of an earlier highlighted step.
                    tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    ivStatus.setImageResource(R.drawable.ic_e_travel_details_flight_progress_1)
                }

                "2" -> {
                    holder.setTextColorRes(R.id.tv_title, R.color.text_3)
                    tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    ivStatus.setImageResource(R.drawable.ic_travel_details_flight_progress_2)
                }

                else -> {
                    holder.setTextColorRes(R.id.tv_title, R.color.text_3)
                    tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    ivStatus.setImageResource(R.drawable.ic_travel_details_flight_progress_0)
                }
            }
        }
    }

    init {
        binding.rvFlightProgress.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFlightProgress.adapter = adapter
    }

    @SuppressLint("SetTextI18n")
    fun setData(model: TravelDetailsAllModel?) {
        val tripDetail = model?.tripDetailInfo
        val fltDetail = model?.fltDetailInfo
        // The layout is GONE whenever tripDetailInfo is missing, and nothing below runs.
        visibility = if (tripDetail == null) {
            GONE
        } else {
            VISIBLE
        }
        if (tripDetail == null) {
            return
        }
        updateFlightStatus(binding, tripDetail)
    }

    private fun updateFlightStatus(binding: LayoutETravelFlightStatusBinding, tripDetail: TravelDetailsModel) {
        val flightPlaneTypeStatus = tripDetail.flightType
        // Codes 1, 3, 8 and any unknown code give a blue badge, 2 and 7 red, 4 green, 5 orange and
        // 6 yellow.
        binding.tvFlightStatus.background = when (flightPlaneTypeStatus) {
            "1" -> binding.getDrawable(R.drawable.bg_e_travel_flight_status_blue)
            "2" -> binding.getDrawable(R.drawable.bg_e_travel_flight_status_red)
            "3" -> binding.getDrawable(R.drawable.bg_e_travel_flight_status_blue)
            "4" -> binding.getDrawable(R.drawable.bg_e_travel_flight_status_green)
            "5" -> binding.getDrawable(R.drawable.bg_e_travel_flight_status_orange)
            "6" -> binding.getDrawable(R.drawable.bg_e_travel_flight_status_yellow)
            "7" -> binding.getDrawable(R.drawable.bg_e_travel_flight_status_red)
            "8" -> binding.getDrawable(R.drawable.bg_e_travel_flight_status_blue)
            else -> binding.getDrawable(R.drawable.bg_e_travel_flight_status_blue)
        }
        var dateTime = tripDetail.flyTime
        binding.tvFlightStatus.text = tripDetail.flightStatus

        // The duration is computed before the branch, so it is produced even for codes or flyTime
        // values that never use it.
        val timeFormat = DateFormatter.formatDuration(dateTime)
        // The description is empty whenever ifOpen is exactly "Y". Otherwise codes 1, 2, 3, 4 and
        // 8 give an empty string for a null or blank flyTime, and otherwise a string resource
        // filled with the duration and parsed as HTML so markup in the resource is styled.
        binding.tvStatusDesc.text = if (true != (tripDetail.ifOpen == "Y")) {
            when (flightPlaneTypeStatus) {
                "1" -> {
                    // A flyTime of "--" shows a fixed literal here, as it does for code 8, instead
                    // of a formatted duration.
                    if (dateTime == null || dateTime.isBlank()) "" else if (dateTime == "--") "待定" else Html.fromHtml(
                        binding.getFormattedString(R.string.juliqifei, timeFormat),
                    )
                }

                "3" -> {
                    // Example: code 3 with flyTime "--" shows jijiangdaoda, and any other
                    // non-blank value shows shenyudaoda with the duration.
                    if (dateTime == null || dateTime.isBlank()) "" else if (dateTime == "--") binding.getString2(
                        R.string.jijiangdaoda,
                    ) else Html.fromHtml(binding.getFormattedString(R.string.shenyudaoda, timeFormat))
                }

                "2" -> {
                    if (dateTime == null || dateTime.isBlank()) "" else Html.fromHtml(
                        binding.getFormattedString(
                            R.string.juliyujiqifei,
                            timeFormat,
                        ),
                    )
                }

                "8" -> {
                    if (dateTime == null || dateTime.isBlank()) "" else if (dateTime == "--") "准备起飞" else Html.fromHtml(
                        binding.getFormattedString(
                            R.string.juliqifei,
                            timeFormat,
                        ),
                    )
                }

                "4" -> {
                    if (dateTime == null || dateTime.isBlank()) "" else Html.fromHtml(
                        binding.getFormattedString(
                            R.string.string_e_flight_duration,
                            timeFormat,
                        ),
                    )
                }

                "5" -> {
                    // Code 5 and unknown codes show flyTime as it is, without formatting, while
                    // codes 6 and 7 show nothing.
                    dateTime
                }

                "6", "7" -> {
                    ""
                }

                else -> {
                    dateTime
                }
            }
        } else ""
        // The reason row appears only for codes 5, 6 and 7.
        when (flightPlaneTypeStatus) {
            "5", "6", "7" -> {
                binding.tlFlightReason.visibility = View.VISIBLE
            }

            else -> {
                binding.tlFlightReason.visibility = View.GONE
            }
        }
        // Title and text are set for every code, even while the row is GONE; outside 5, 6 and 7
        // both carry the raw flyTime.
        val tl = binding.tlFlightReason
        tl.setTitleText(
            when (flightPlaneTypeStatus) {
                "5", "6" -> binding.getString2(R.string.flight_delay_proof)
                "7" -> binding.getString2(R.string.cancel_certificate)
                else -> dateTime
            },
        )

        // dateTime is reused for the reason text only after tvStatusDesc has been built, so the
        // description still sees the original flyTime. Example: code 7 gives title
        // cancel_certificate and text cancel_realson.
        dateTime = when (flightPlaneTypeStatus) {
            "5", "6" -> binding.getString2(R.string.delay_realson)
            "7" -> binding.getString2(R.string.cancel_realson)
            else -> dateTime
        }
        tl.setTextText(
            dateTime,
        )
        // A null flightStateList clears the strip instead of leaving the previous trip's steps.
        adapter.setItems(tripDetail.flightStateList ?: ArrayList())
    }
}
