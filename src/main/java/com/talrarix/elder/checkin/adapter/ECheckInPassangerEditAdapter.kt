/*
 * Binds one row per passenger group, where each item is a list of PersonModel entries. The
 * constructor's passengerIndex picks which entry supplies the name, card number, seat and
 * large-space tag. The delete and edit icons are registered as child clicks, so the owning screen
 * handles them through the base adapter's child-click callback.
 */
package com.talrarix.elder.checkin.adapter

import android.view.View
import app.checkin3.CheckInRequestHelper
import app.util.StringUtils
import com.talrarix.base.model.checkin.PersonModel
import com.talrarix.elder.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ECheckInPassangerEditAdapter(
    layoutResId: Int,
    data: ArrayList<ArrayList<PersonModel>>?,
    private val passengerIndex: Int
) : BaseQuickAdapter<ArrayList<PersonModel>, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ArrayList<PersonModel>) {
        val position = helper.layoutPosition
        // The first row gets no delete icon: GONE when it is the only row, INVISIBLE otherwise so
        // it stays aligned with the rows below.
        if (position == 0) {
            if (itemCount == 1) {
                helper.getView<View>(R.id.iv_checkin_pass_del).visibility = View.GONE
            } else {
                helper.getView<View>(R.id.iv_checkin_pass_del).visibility = View.INVISIBLE
            }
        } else {
            helper.getView<View>(R.id.iv_checkin_pass_del).visibility = View.VISIBLE
        }

        // A null seatNO becomes an empty code, which shows the unselected text and leaves the seat
        // field unselected; otherwise the seat code is joined with any extra seats.
        val code = item[passengerIndex].seatNO ?: ""
        if (StringUtils.isBlank(code)) {
            helper.setText(R.id.tv_checkin_pass_seat_num, mContext.getString(R.string.un_select))
        } else {
            val selectSeats = item[passengerIndex].selectextraSeat
            helper.setText(
                R.id.tv_checkin_pass_seat_num,
                CheckInRequestHelper.joinNames(code, selectSeats)
            )
        }

        // Only the entry at index 0 shows the edit icon.
        if (passengerIndex == 0) {
            helper.getView<View>(R.id.iv_checkin_pass_edit).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.iv_checkin_pass_edit).visibility = View.GONE
        }

        helper.setText(R.id.tv_checkin_pass_name, item[passengerIndex].psrName ?: "")
            .setText(R.id.tv_checkin_pass_position, (position + 1).toString())
            .setText(
                R.id.tv_checkin_pass_card_num,
                (item[passengerIndex].cardAirline ?: "") + (item[passengerIndex].cardID ?: "")
            )
        helper.getView<View>(R.id.tv_checkin_pass_seat_num)
            .isSelected = !StringUtils.isBlank(code)

        if (StringUtils.isBlank(item[passengerIndex].b_price ?: "")) {
            helper.getView<View>(R.id.tv_big_space_tag).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.tv_big_space_tag).visibility = View.VISIBLE
        }

        helper.addOnClickListener(R.id.iv_checkin_pass_del)
            .addOnClickListener(R.id.iv_checkin_pass_edit)

        // 隐藏序号和删除按钮
        helper.getView<View>(R.id.tv_checkin_pass_position).visibility = View.GONE
        // This runs last, so the position number and delete icon stay hidden on every row whatever
        // was set above.
        helper.getView<View>(R.id.iv_checkin_pass_del).visibility = View.GONE
    }
}
