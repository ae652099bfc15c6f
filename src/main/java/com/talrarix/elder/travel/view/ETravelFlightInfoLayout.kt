/*
 * Shows the ticket number, fares, taxes and cabin class of a trip. bind hides the view when there
 * is no tripDetailInfo; otherwise bindTicketInfo fills the labels. The ticket number comes from
 * the HomeTravelModel and every other value from the TravelDetailsModel. The currency code and the
 * cabin class type are formatted into string resources for their titles.
 */
package com.talrarix.elder.travel.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.inflater as layoutInflater
import app.util.getFormattedString
import app.util.getString2
import com.talrarix.elder.R
import com.talrarix.elder.common.model.travel.HomeTravelModel
import com.talrarix.elder.common.model.travel.TravelDetailsAllModel
import com.talrarix.elder.common.model.travel.TravelDetailsModel
import com.talrarix.elder.databinding.LayoutETravelFlightInfoBinding

class ETravelFlightInfoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutETravelFlightInfoBinding =
        LayoutETravelFlightInfoBinding.inflate(layoutInflater, this, true)


    @SuppressLint("SetTextI18n")
    fun bind(homeTravelModel: HomeTravelModel, details: TravelDetailsAllModel?) {
        val detailsInfo = details?.tripDetailInfo
        // Visibility is set before the early return, so missing details hide the view, and a later
        // bind with details shows it again.
        visibility = if (detailsInfo != null) View.VISIBLE else View.GONE
        if (detailsInfo == null) return

        bindTicketInfo(binding, homeTravelModel, detailsInfo)
    }


    private fun bindTicketInfo(
        binding: LayoutETravelFlightInfoBinding, homeTravelModel: HomeTravelModel, detail: TravelDetailsModel
    ) {
        // The text is built from the ticket_number string, a colon, then the ticket number as
        // returned.
        binding.tlTicketNumber.setTextText(binding.getString2(R.string.ticket_number) + ":" + homeTravelModel.getTICKETNUMBER())
        // A null currency code is formatted into the title as an empty string rather than skipped.
        binding.tvTicketFaresTitle.setText(
            binding.getFormattedString(
                R.string.string_e_travel_ticket_fares, detail.currencyCode ?: ""
            )
        )
        // The fare and taxes amounts are shown exactly as the model gives them, with no formatting
        // here.
        binding.tvTicketFares.setText(detail.baseFareAmount)

        binding.tvTaxesFees.setText(detail.taxesAmount)
        binding.tvClassLevelCode.setText(
            binding.getFormattedString(
                R.string.string_e_travel_class_level, detail.cabinClassType ?: ""
            )
        )
        binding.tvClassLevel.setText(detail.cabinName)
    }

}
