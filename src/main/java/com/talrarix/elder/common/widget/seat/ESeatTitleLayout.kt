/*
 * Shows a seat-selection header: a text block describing the flight and a horizontal list of seat
 * hints. The flightModel setter rebuilds that text as a styled span string. The seatTitleModel
 * setter writes plain flightInfo text to the same view and refills the hint list, so whichever
 * setter runs last decides the text.
 */
package com.talrarix.elder.common.widget.seat

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.SpannedTextFactory
import app.util.dpToPxInt as dpToPx
import app.util.getCompanyIconResId
import app.util.getString2
import app.util.inflater as layoutInflater
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.base.common.recycler.VBAdapter
import com.talrarix.base.model.checkin.FlightModel
import com.talrarix.base.model.seat.SeatHintModel
import com.talrarix.base.model.seat.SeatTitleModel
import com.talrarix.elder.R
import com.talrarix.elder.common.model.web.WebViewEModel
import com.talrarix.elder.databinding.ItemESeatHintBinding
import com.talrarix.elder.databinding.LayoutESeatTitleBinding
import com.talrarix.elder.unility.web.ui.EWebViewActivity
import com.google.android.material.appbar.AppBarLayout

class ESeatTitleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppBarLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated straight into this AppBarLayout, which becomes the layout's parent.
     */
    private val binding: LayoutESeatTitleBinding = LayoutESeatTitleBinding.inflate(layoutInflater, this, true)
    private val hintAdapter = ESeatHintAdapter()

    /**
     * Setting null stores null but leaves the shown text as it was.
     */
    var flightModel: FlightModel? = null
        set(value) {
            field = value
            if (value != null) updateFlightInfo(value)
        }

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = hintAdapter
    }

    var seatTitleModel: SeatTitleModel? = null
        set(value) {
            // A null value is ignored entirely, so the previous model and text stay; a null hint
            // list is shown as empty.
            if (value == null) return
            field = value
            binding.tvFlightInfo.text = value.flightInfo
            hintAdapter.setData(value.seatHintModels ?: mutableListOf())
        }

    fun updateFlightInfo(flightModel: FlightModel) {
        // The first two characters of the flight number pick the airline icon; a null number
        // throws here, as does one shorter than two characters.
        val airlineCode = flightModel.carrFlightNO!!.substring(0, 2)
        val builder = SpannedTextFactory.create(airlineCode)
            .setDrawableRes(
                getCompanyIconResId(airlineCode),
                true,
                dpToPx(16, this.context).toInt()
            )
        builder.setText(flightModel.carrFlightNO ?: "")
        if ("W" == flightModel.netFlag) {
            builder.setText(" ")
            builder.setText("wifi")
                .setDrawableRes(
                    R.drawable.air_transport_blue_wifi,
                    true,
                    dpToPx(16, this.context).toInt()
                )
        } else if ("I" == flightModel.netFlag) {
            builder.setText(" ")
            builder.setText("wifi")
                .setDrawableRes(
                    R.drawable.icon_blue_wifi,
                    true,
                    dpToPx(16, this.context).toInt()
                )
        }
        // The first line ends with the date and departure time joined by a space; after the line
        // break comes the cabin class.
        builder.setText(" | ")
        builder.setText(
            (flightModel.flightDate ?: "") + ' ' + (flightModel.tourFromTime ?: "")
        )
        builder.setText("\n")
        builder.setText(flightModel.tourClassString ?: "")
        builder.setText(" | ")
        val type = flightModel.planeStyle
        // The aircraft segment is skipped when the type is null, empty or "--". Otherwise it gets
        // background -1 (opaque white as a colour int) and an underline, reading for example
        // A320(M) when a size name exists, or A320 alone.
        if (!type.isNullOrEmpty() && "--" != flightModel.planeStyle) {
            val flightModelName = flightModel.planeSizeName
            if (!flightModelName.isNullOrEmpty()) {
                //{type}({size})
                builder.setText("${type}(${flightModelName})").setBackgroundColor(-1).setUnderline()
            } else {
                builder.setText(type).setBackgroundColor(-1).setUnderline()
            }
            val planeModelURL = flightModel.flightModelURL
            // The aircraft text is clickable only when a model URL exists; a tap opens it in the
            // web activity with the aircraft-introduction title.
            if (!planeModelURL.isNullOrEmpty()) {
                builder.setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val webViewEModel = WebViewEModel(
                            flightModel.flightModelURL ?: "",
                            this.getString2(R.string.aircraft_introduction)
                        )
                        EWebViewActivity.start(this@ESeatTitleLayout.context, webViewEModel)
                    }
                })
            }
        }

        binding.tvFlightInfo.text = builder.build()
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        binding.tvFlightInfo.movementMethod = LinkMovementMethod.getInstance()
    }


    /**
     * Binds each hint model to the item layout's data-binding variable; the layout does the
     * display.
     */
    class ESeatHintAdapter : VBAdapter<SeatHintModel, ItemESeatHintBinding>() {
        override fun ItemESeatHintBinding.bindItem(
            holder: RecyclerHolder,
            data: SeatHintModel,
            position: Int
        ) {
            seatHintModel = data
        }
    }
}
