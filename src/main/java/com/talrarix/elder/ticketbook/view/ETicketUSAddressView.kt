/*
 * Shows the chosen US address on the ticket confirmation screen and lets the user pick a new one.
 * Tapping the address row starts TUSAddressActivity through the host's addressLauncher, but only
 * if the host has at least one passenger. It passes the current address ID along. The host then
 * hands the result Intent to loadAddressFromIntent, which stores the model and renders it.
 * isAddressReady lets form checks pass while the view is hidden.
 */
package com.talrarix.elder.ticketbook.view

import android.content.Context
import android.content.Intent
import android.text.Html
import android.util.AttributeSet
import android.view.View
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.model.common.UsAddressBaseModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseConstraintLayout
import com.talrarix.elder.databinding.LayoutEusAddressBinding
import com.talrarix.elder.ticketbook.ui.ETicketConfirmActivity
import com.talrarix.elder.ticketbook.ui.TUSAddressActivity
import app.reference.ReferenceDataFacade

class ETicketUSAddressView(context: Context, attributeSet: AttributeSet?) : BaseConstraintLayout<LayoutEusAddressBinding>(context, attributeSet) {

    /**
     * Null until loadAddressFromIntent receives a non-null Intent; isAddressReady reads it.
     */
    private var usAddressModel: UsAddressBaseModel? = null


    init {
        binding.initEventAndData()
    }


    fun LayoutEusAddressBinding.initEventAndData() {
        setBackgroundResource(R.color.white)
        tvAddressUs.setOnClickListener {
            // The host must be ETicketConfirmActivity, or this cast throws ClassCastException.
            var ac = context as ETicketConfirmActivity
            if (ac.passengerCount == 0) {
                DialogAlert.showDialog(ac, DialogModel(context.getString(R.string.seclect_passengers)))
                return@setOnClickListener
            }

            var id = usAddressModel?.ID
            // An empty string is sent when no address has been picked yet.
            TUSAddressActivity.start(ac, ac.addressLauncher, id?.toString() ?: "")
        }
    }


    fun getUsAddressModel(): UsAddressBaseModel? {
        return usAddressModel
    }

    fun isAddressReady(): Boolean {
        var v = visibility
        // Any non-visible state, GONE or INVISIBLE, counts as ready. For example, GONE with a null
        // model returns true, while VISIBLE with a null model returns false.
        return v != View.VISIBLE || usAddressModel != null
    }

    fun loadAddressFromIntent(data: Intent?) {
        data?.let {
            // A missing "data" extra casts to null and clears the earlier selection.
            usAddressModel = data.getSerializableExtra("data") as UsAddressBaseModel?
            val usAddressModel = this.usAddressModel ?: UsAddressBaseModel()
            val un = ReferenceDataFacade.getStateName(usAddressModel.STATE_CODE)
            // State name, city and address are joined with no separators as the first format
            // argument; the post code is the second.
            binding.tvAddressUs.text = Html.fromHtml(context.getString(R.string.string_grey, "" + un + usAddressModel.CITY_NAME + usAddressModel.ADDRESS, usAddressModel.POST_CODE))
        }
    }

    fun setViewVisible(show: Boolean) {
        setVisibility(if (show) View.VISIBLE else View.GONE)
    }
}
