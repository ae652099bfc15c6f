/*
 * Shows the meal, cabin class and baggage parts of a trip's details and opens cabin or baggage
 * dialogs on tap. bind hides the whole view when there is no tripDetailInfo; otherwise it fills
 * the view through bindEnjoyInfo. bindEnjoyInfo reads the TravelDetailsModel and, for the seat
 * texts, the class entry of the TravelPlaneModel whose level matches the cabin id. Click listeners
 * are replaced on every bind and capture the models from that call.
 */
package com.talrarix.elder.travel.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.inflater as layoutInflater
import app.util.findActivity
import com.talrarix.elder.common.model.ticketbook.TicketEBagModel
import com.talrarix.elder.common.model.travel.HomeTravelModel
import com.talrarix.elder.common.model.travel.TravelDetailsAllModel
import com.talrarix.elder.common.model.travel.TravelDetailsModel
import com.talrarix.elder.common.model.travel.TravelPlaneModel
import com.talrarix.elder.databinding.LayoutETravelFlightEnjoyBinding
import com.talrarix.elder.dialog.cabin.EDialogCabin
import com.talrarix.elder.dialog.extrapkg.ui.DialogPkg

class ETravelFlightEnjoyLayout @JvmOverloads constructor(
context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding: LayoutETravelFlightEnjoyBinding =
        LayoutETravelFlightEnjoyBinding.inflate(layoutInflater, this, true)


    @SuppressLint("SetTextI18n")
    fun bind(homeTravelModel: HomeTravelModel, details: TravelDetailsAllModel?) {
        val detailsInfo = details?.tripDetailInfo
        val planeInfo = details?.planeModelInfo
        // Visibility is set before the early return, so a null details or tripDetailInfo hides the
        // view, and a later bind with details shows it again.
        visibility = if (detailsInfo != null) View.VISIBLE else View.GONE
        if (detailsInfo == null) return

        bindEnjoyInfo(binding, detailsInfo, planeInfo)
    }


    private fun bindEnjoyInfo(
        binding: LayoutETravelFlightEnjoyBinding, detail: TravelDetailsModel, plane: TravelPlaneModel?
    ) {
        binding.tvMealsContent.setText(detail.mealDes)
        // Defaults are the cabin name or "--" for the title, and "--" for the seat content and
        // description; these stay when no class level matches.
        binding.tvClassSeatTitle.setText(detail.cabinName ?: "--")
        binding.tvClassSeatContent.setText("--")
        binding.tvClassSeatDesc.setText("--")

        try {
            if (!plane?.classDesc.isNullOrEmpty()) {
                for (classModel in plane?.classDesc!!) {
                    // The cabin id is compared with each class level, case included, and the first
                    // match wins.
                    val equal: Boolean = detail.cabinId.equals(classModel.level, false)

                    if (equal) {
                        binding.tvClassSeatTitle.setText(classModel.cls ?: "")
                        // Only the entry at index 1 of seatInfo is used, and a null seatInfo or
                        // entry shows an empty text.
                        binding.tvClassSeatContent.setText(classModel.seatInfo?.get(1)?.size ?: "")
                        binding.tvClassSeatDesc.setText(classModel.seatInfo?.get(1)?.desc ?: "")

                        break
                    }
                }
            }
        } catch (e: Exception) {
            // malformed seat data keeps the texts set so far
        }


        // The cabin dialog opens only when an activity is found from the context and the plane has
        // class entries; otherwise the tap does nothing.
        binding.clClassSeat.setOnClickListener { _ ->
            val activity = findActivity(context) ?: return@setOnClickListener

            if (plane?.classDesc.isNullOrEmpty()) return@setOnClickListener

            EDialogCabin.show(activity, plane!!.classDesc!!)
        }

        binding.tvBaggageAllowanceContent.setText(detail.baggageAllowance)

        // A null bag url, message or trilateral value becomes an empty string in the
        // TicketEBagModel shown by DialogPkg.
        binding.clBaggage.setOnClickListener { _ ->
            val activity = findActivity(context) ?: return@setOnClickListener

            DialogPkg.show(
                activity, TicketEBagModel(detail.bagUrl ?: "", detail.bagMsg ?: "", detail.bagTrilateral ?: "")
            )
        }
    }


}
