/*
 * Lists US mailing addresses and marks the row whose ID equals selectedID with a checkmark state
 * and a fixed background. The state name, city and postal code are formatted through a string
 * resource and parsed as HTML. The edit icon is registered as a child click for the host to
 * handle. Changing the selection through setSelectedAddressId does not itself redraw the rows.
 */
package com.talrarix.elder.ticketbook.adapter

import android.text.Html
import android.widget.TextView

import app.reference.ReferenceDataFacade

import com.talrarix.base.model.common.UsAddressBaseModel
import com.talrarix.elder.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 美国邮寄地址
 */
class EUsAddressAdapter @JvmOverloads constructor(private var selectedID: String? = null) :
    BaseQuickAdapter<UsAddressBaseModel, BaseViewHolder>(R.layout.item_eamerica_address) {
    override fun convert(helper: BaseViewHolder, model: UsAddressBaseModel) {
        val tvAddressCode = helper.getView<TextView>(R.id.tv_address_code)
        val state = ReferenceDataFacade.getStateName( model.STATE_CODE)
        // The first format argument is "state,city" and the second is the postal code with two
        // leading spaces; the resulting resource text is parsed with Html.fromHtml.
        val stateUsCode = mContext.getString(R.string.string_bbig_small, state+","+model.CITY_NAME, "  "+model.POST_CODE)
        tvAddressCode.text = Html.fromHtml(stateUsCode)
        helper.setText(R.id.tv_address_detail, model.ADDRESS)
        // Plain string equality: a null selectedID matches a model whose ID is also null.
        if (model.ID == selectedID) {
            helper.setGone(R.id.iv_checked, true)
            helper.itemView.setBackgroundResource(R.color.bg_f9fafb)
        } else {
            helper.setGone(R.id.iv_checked, false)
            helper.itemView.setBackgroundResource(R.drawable.bg_item_selector)
        }
        // The click goes to the adapter's child-click listener rather than being handled here.
        helper.addOnClickListener(R.id.iv_edit)
    }

    /**
     * Only stores the ID; the caller must notify the adapter before the checkmark and background
     * change.
     */
    fun setSelectedAddressId(id: String?) {
        selectedID = id
    }

}
