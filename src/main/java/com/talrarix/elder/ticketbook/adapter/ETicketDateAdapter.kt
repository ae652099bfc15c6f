/*
 * Shows a list of dates, each built from its go value as HTML with a line break inserted, and
 * highlights the row whose go equals selectedDate with the drawable_ered_radius10 background.
 * Tapping a row only passes its go string to mDateListener and does not move the highlight itself.
 * The caller must call updateSelectedDate or refreshDates to change which row is highlighted.
 */
package com.talrarix.elder.ticketbook.adapter

import android.text.Html
import android.widget.TextView
import app.booking.DateFormatter
import com.talrarix.elder.R
import com.talrarix.elder.common.model.ticketbook.TicketLowCalendarModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ETicketDateAdapter(list: MutableList<TicketLowCalendarModel>, private val mDateListener: (String) -> Unit) :
    BaseQuickAdapter<TicketLowCalendarModel, BaseViewHolder>(R.layout.item_eflight_headdate, list) {

    /**
     * Checked against each item's go by exact string equality, so an empty value highlights no row
     * unless some go is empty.
     */
    var selectedDate: String = ""

    override fun convert(helper: BaseViewHolder, item: TicketLowCalendarModel) {
        // go must be non-null or this throws; the inserted "<br>" is why the text goes through
        // Html.fromHtml.
        val showDate = DateFormatter.formatDateWithInsert(mContext, item.go!!, "<br>")
        val textColor: String
        val backgroundResId: Int

        if (selectedDate == item.go) {
            textColor = "$showDate"
            backgroundResId = R.drawable.drawable_ered_radius10
        } else {
            textColor = "<font color='#333333'>$showDate</font>"
            backgroundResId = R.drawable.drawable_egrey_radius10
        }

        helper.getView<TextView>(R.id.tv_calendar).apply {
            text = Html.fromHtml(textColor)
            setBackgroundResource(backgroundResId)
        }

        helper.itemView.setOnClickListener {
            mDateListener(item.go!!)
        }
    }

    /**
     * Rebinds every row, because both the old and the new selected rows must redraw.
     */
    fun updateSelectedDate(date: String) {
        selectedDate = date
        notifyDataSetChanged()
    }

    fun refreshDates(selectedDate: String?, list: List<TicketLowCalendarModel>) {
        // The selection is set before replaceData, so the rebind caused by the new data already
        // uses it; a null or empty date keeps the previous selection.
        setSelectedDateIfNotEmpty(selectedDate)
        replaceData(list)
    }

    private fun setSelectedDateIfNotEmpty(date: String?) {
        if (!date.isNullOrEmpty()) {
            selectedDate = date
        }
    }
}
