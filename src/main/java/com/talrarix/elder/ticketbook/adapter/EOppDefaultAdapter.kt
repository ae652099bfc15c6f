/*
 * Shows passengers as selectable rows, where an item with an empty personId acts as the "add
 * passenger" entry. The displayed name is ticketName. When ticketName is empty, the name is read
 * again after temporarily setting cnorenNameNew to "EN" or "CN" in the user's preferred order, and
 * the original value is restored afterwards. Taps reach changePassenger, with true for the add
 * entry and false for a real passenger.
 */
package com.talrarix.elder.ticketbook.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talrarix.elder.R
import com.talrarix.elder.common.model.passenger.PassengerEModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @description:旅客列表
 */
class EOppDefaultAdapter(
    private val isEnglish: Boolean,
    private val list: ArrayList<PassengerEModel>,
    private val changePassenger: (isAdd: Boolean, item: PassengerEModel) -> Unit
) : BaseQuickAdapter<PassengerEModel, BaseViewHolder>(R.layout.item_epassenger_default, list) {


    override fun convert(helper: BaseViewHolder, passengerModel: PassengerEModel) {
        val tvPassenger = helper.getView<TextView>(R.id.tv_passenger_info)
        val tvAddPassenger = helper.getView<TextView>(R.id.tv_add_passenger)
        val ivSelect = helper.getView<ImageView>(R.id.iv_selected)
        // A null or empty personId marks the add-passenger placeholder.
        val isAdd = passengerModel.personId.isNullOrEmpty()
        var passengerInfo: CharSequence? = null

        if (isAdd) {
            passengerInfo = mContext.getString(R.string.add_airplane_passenger)
        } else {
            // The code rewrites cnorenNameNew and rereads ticketName, so the original value is
            // saved here and put back after the lookups. This leaves the model as it was.
            val tempName = passengerModel.cnorenNameNew
            //优先用户语言
            passengerInfo = passengerModel.ticketName
            if (passengerInfo.isNullOrEmpty()) {
                // English users try EN first and then CN, while other users try CN first and then
                // EN. If both are empty, the row text stays empty.
                if (isEnglish) {
                    //用户中英文，是英文
                    passengerModel.cnorenNameNew = "EN"
                    passengerInfo = passengerModel.ticketName
                    if (passengerInfo.isNullOrEmpty()) {
                        passengerModel.cnorenNameNew = "CN"
                        passengerInfo = passengerModel.ticketName
                    }
                } else {
                    //用户中英文，是中文
                    passengerModel.cnorenNameNew = "CN"
                    passengerInfo = passengerModel.ticketName
                    if (passengerInfo.isNullOrEmpty()) {
                        passengerModel.cnorenNameNew = "EN"
                        passengerInfo = passengerModel.ticketName
                    }
                }
                //还原属性
                passengerModel.cnorenNameNew = tempName
            }
        }

        tvPassenger.text = passengerInfo
        //添加旅客 图标展示修改
        var selectId = 0
        if (isAdd) {
            tvPassenger.visibility = View.GONE
            tvAddPassenger.visibility = View.VISIBLE
        } else {
            tvPassenger.visibility = View.VISIBLE
            tvAddPassenger.visibility = View.GONE
            // Default-selected passengers get the red icon and the selected text state. All others
            // get the grey icon and have the state cleared, which matters for recycled rows.
            if (passengerModel.isSelectedDefault) {
                selectId = R.drawable.icon_esmall_redright
                tvPassenger.isSelected = true
            } else {
                selectId = R.drawable.icon_esmall_greyright
                tvPassenger.isSelected = false
            }
        }
        ivSelect.setImageResource(selectId)

        //通过选择列表添加或者更新选择列表
        helper.itemView.setOnClickListener {
            // A row tap is ignored for the add entry. That entry is handled only through
            // tvAddPassenger, which is visible only for it.
            if (!isAdd) {
                changePassenger.invoke(false, passengerModel)
            }
        }
        //添加旅客
        tvAddPassenger.setOnClickListener {
            if (isAdd) changePassenger.invoke(true, passengerModel)
        }
    }
}
