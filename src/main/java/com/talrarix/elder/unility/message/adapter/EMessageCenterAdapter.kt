/*
 * Binds message-center rows from MessageModel items. Each row gets a read dot on the first tab, an
 * optional image, its texts, a label and background picked by the numeric type code, and one jump
 * button per entry in the item's jump list. In edit mode a tap on a deletable row toggles its
 * selection, and the host's delete button stays enabled only while some item is selected. Outside
 * edit mode, taps go to the registered OnJumpClickListener with the tapped jump id or the first
 * one. setEditMode clears every selection and rebinds, so callers switch modes through it.
 */
package com.talrarix.elder.unility.message.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.config.ServerConfig

import com.talrarix.base.common.recycler.CommonAdapter
import com.talrarix.base.common.recycler.RecyclerHolder
import com.talrarix.elder.R
import com.talrarix.elder.common.model.message.MessageModel
import com.talrarix.elder.unility.message.activity.EMessageCenterActivity


import app.imageload.ImageLoader

/**
 * The delete view belongs to the host screen; this adapter only flips its isEnabled as selections
 * change.
 */
class EMessageCenterAdapter(
    private val activity: Activity,
    private val tvDelete: TextView
    ) : CommonAdapter<MessageModel>(R.layout.item_e_message_center) {

    //跳转按钮点击回调
    private var onJumpClickListener: OnJumpClickListener? = null

    /**
     * Disables first, then re-enables and returns at the first selected item, so empty data or no
     * selection leaves the button disabled.
     */
    private fun updateDeleteButton() {
        tvDelete.isEnabled = false
        for (item in getData()) {
            if (item.isSelect) {
                tvDelete.isEnabled = true
                return
            }
        }
    }

    /**
     * Rows are recycled, so each shown view state is set explicitly on every bind rather than
     * relying on the layout defaults.
     */
    override fun bindItem(
        holder: RecyclerHolder,
        item : MessageModel,
        position : Int
    ) {
        //消息是否已读
        if (tabType == EMessageCenterActivity.firstTabType) {
            // The dot shows only on the tab whose type equals firstTabType and only when ifRead is
            // exactly "1"; a null ifRead compares unequal.
            holder.setVisibility2(R.id.view_point, if (TextUtils.equals(item.ifRead,"1")) View.VISIBLE else View.GONE)
        } else {
            holder.setVisibility2(R.id.view_point, View.GONE)
        }
        //设置消息图示
        holder.setVisibility2(R.id.iv_message_image, if (TextUtils.isEmpty(item.imgurl)) View.GONE else View.VISIBLE)
        // The server base URL is joined with the relative imgurl path.
        val imageUrl = ServerConfig.baseUrl + item.imgurl
        ImageLoader.getInstance().loadSimple(
            holder.context,
            imageUrl,
            holder.getImageView(R.id.iv_message_image)
        )
        //消息时间
        holder.setText2(R.id.tv_message_time, item.msgTime)
        //消息标题
        holder.setText2(R.id.tv_message_type_title, item.msgTitle)
        //消息小标题
        holder.setVisibility2(R.id.tv_message_title, if (TextUtils.isEmpty(item.msgLittleTitle)) View.GONE else View.VISIBLE)
        // The text is set even when the subtitle view is hidden.
        holder.setText2(R.id.tv_message_title, item.msgLittleTitle)
        //消息内容
        holder.setText2(R.id.tv_message_content, item.msgContent)
        // This runs before the type switch because a recycled row last bound with type 200 would
        // otherwise keep its content hidden.
        holder.setVisibility2(R.id.tv_message_content, View.VISIBLE)
        //设置消息标签＋背景
        when(item.msgTypeIdNew){
            //【会员权益】
            100->{
                // Each type code picks a label string and a background; several codes share the
                // promotion background.
                holder.setText3(R.id.tv_message_type,R.string.member)
                holder.setBackgroundRes(R.id.tv_message_type,R.drawable.bg_e_item_message_member)
            }
            //通知提醒
            200->{
                holder.setText3(R.id.tv_message_type,R.string.notice)
                holder.setBackgroundRes(R.id.tv_message_type,R.drawable.bg_e_item_message_notice)
                // Type 200 rows show no content body, only title and subtitle.
                holder.setVisibility2(R.id.tv_message_content, View.GONE)
            }
            //【优惠券】
            300->{
                holder.setText3(R.id.tv_message_type,R.string.coupon)
                holder.setBackgroundRes(R.id.tv_message_type,R.drawable.bg_e_item_message_promotion)
            }
            //【新航线】
            400->{
                holder.setText3(R.id.tv_message_type,R.string.new_air_line)
                holder.setBackgroundRes(R.id.tv_message_type,R.drawable.bg_e_item_message_promotion)
            }
            //【机场活动】
            500->{
                holder.setText3(R.id.tv_message_type,R.string.airport_activities)
                holder.setBackgroundRes(R.id.tv_message_type,R.drawable.bg_e_item_message_promotion)
            }
            //【活动】
            600->{
                holder.setText3(R.id.tv_message_type,R.string.activities)
                holder.setBackgroundRes(R.id.tv_message_type,R.drawable.bg_e_item_message_promotion)
            }
            //【出行小贴士】
            800->{
                holder.setText3(R.id.tv_message_type,R.string.travel)
                holder.setBackgroundRes(R.id.tv_message_type,R.drawable.bg_e_item_message_travel)
            }
            //【客票服务】
            700->{
                holder.setText3(R.id.tv_message_type,R.string.passenger_ticket)
                holder.setBackgroundRes(R.id.tv_message_type,R.drawable.bg_e_item_message_passenger_ticket)
            }
            //【行李与增值服务】
            701->{
                holder.setText3(R.id.tv_message_type,R.string.additional_services)
                holder.setBackgroundRes(R.id.tv_message_type,R.drawable.bg_e_item_message_passenger_ticket)
            }
            //【广告】
            900->{
                holder.setText3(R.id.tv_message_type,R.string.promotion)
                holder.setBackgroundRes(R.id.tv_message_type,R.drawable.bg_e_item_message_promotion)
            }
            // 商城
            901 -> {
                holder.setText3(R.id.tv_message_type, R.string.mall)
                holder.setBackgroundRes(R.id.tv_message_type, R.drawable.bg_e_item_message_promotion)
            }
            // 低价
            902 -> {
                holder.setText3(R.id.tv_message_type, R.string.low_price)
                holder.setBackgroundRes(R.id.tv_message_type, R.drawable.bg_e_item_message_promotion)
            }
            // 拼团
            903 -> {
                holder.setText3(R.id.tv_message_type, R.string.group_buy)
                holder.setBackgroundRes(R.id.tv_message_type, R.drawable.bg_e_item_message_promotion)
            }
            else ->{
            }
        }

        //添加底部Jump按钮
        val mLlLookDetails: LinearLayout = holder.getLinearLayout(R.id.ll_look_details)
        // The holder is reused, so old buttons are cleared; without this, buttons would pile up on
        // every rebind.
        mLlLookDetails.removeAllViews()
        val list = item.getJumpList()
        for (jump in list) {
            val view = LayoutInflater.from(holder.context).inflate(R.layout.item_e_message_center_jump, mLlLookDetails, false) as ConstraintLayout
            // The inflated layout must contain this id, or the non-null assertion throws.
            val content = view.findViewById<TextView>(R.id.tv_look_details_title)!!
            mLlLookDetails.addView(view)
            // The listener presence and editMode are read at bind time, so a listener set later
            // only reaches buttons after a rebind.
            if (!editMode && onJumpClickListener != null) {
                view.setOnClickListener { v: View? ->
                    //跳转操作
                    onJumpClickListener?.onJumpClick(holder,item,jump)
                }
            } else {
                // Clears any listener left from an earlier bind of this recycled view.
                view.setOnClickListener(null)
            }
            // Maps the jump id to a button label; ids not listed keep the text from the inflated
            // layout, and several ids share a label.
            when(jump){
                "bookTicket"->{
                    content.setText(R.string.booking)
                }
                "fwggSkip"->{
                    content.setText(R.string.view_details)
                }
                "qryRefundApplyDetail"->{
                    content.setText(R.string.check_order_details)
                }
                "tripDetail"->{
                    content.setText(R.string.look_travel_details)
                }
                "couponReminder"->{
                    content.setText(R.string.view_details)
                }
                "JTHD"->{
                    content.setText(R.string.look_boarding_pass)
                }
                "sign"->{
                    content.setText(R.string.tiaozhuan_qiandao)
                }
                "dynamicDetail"->{
                    content.setText(R.string.view_flight_status)
                }
                "lowPriceRemind"->{
                    content.setText(R.string.view_details)
                }
                "mileageInvalid"->{
                    content.setText(R.string.go_to_zhiyin_mall)
                }
                "sign2021"->{
                    content.setText(R.string.tiaozhuan_qiandao)
                }
                "paySeatDetail"->{
                    content.setText(R.string.view_seat)
                }
                "checkin"->{
                    content.setText(R.string.go_check_in)
                }
                "miaosha"->{
                    content.setText(R.string.view_details)
                }
                "orderDetail"->{
                    content.setText(R.string.check_order_details)
                }
                "webview"->{
                    content.setText(R.string.view_details)
                }
                "checkedInSuccess"->{
                    content.setText(R.string.electronic_boarding_pass)
                }
                "flightChange"->{
                    content.setText(R.string.view_flight_status)
                }
                "delayBaggage"->{
                    content.setText(R.string.go_to_look)
                }
                "payBaggageDetail"->{
                    content.setText(R.string.check_order_details)
                }
            }
        }
        // The checkbox is enabled only for items whose ifDel is "1", and it is shown only in edit
        // mode.
        holder.setEnabled2(R.id.cb_select,TextUtils.equals("1",item.ifDel))
        holder.setVisibility2(R.id.cb_select,if (editMode) View.VISIBLE else View.GONE)

        // One listener serves both the whole row and the content text, so both react the same way.
        val onClickListener = View.OnClickListener {
            // Elvis binds tighter than ==, so this reads (ifDel ?: "") == "1"; a null ifDel counts
            // as not deletable.
            if (editMode && (item.ifDel ?: "" == "1")) {
                item.isSelect = !item.isSelect
                // Only this row's image is updated, without a notify, so the list does not rebind.
                updateCheckbox(item.isSelect, holder.getImageView(R.id.cb_select))
                // Selecting one item is enough to enable delete, but deselecting needs a full
                // rescan since other items may still be selected.
                if (item.isSelect) {
                    tvDelete.isEnabled = true
                } else {
                    //判断是否真的无选中
                    updateDeleteButton()
                }
            }else{
                // A tap falls back to the first jump id: with jump list ["tripDetail","checkin"]
                // the row tap sends "tripDetail". In edit mode, a tap on a non-deletable row
                // reaches here and does nothing.
                if (!editMode&&onJumpClickListener!=null&&item.getJumpList().size>0){
                    onJumpClickListener?.onJumpClick(holder,item,item.getJumpList()[0])
                }
            }
        }
        holder.setChildClickListener(R.id.tv_message_content,onClickListener)
        holder.setItemClickListener(onClickListener)
        // Non-deletable items always show the unchecked image whatever their isSelect value.
        if (TextUtils.equals("1",item.ifDel)){
            updateCheckbox(item.isSelect,holder.getImageView(R.id.cb_select))
        }else{
            holder.setImageRes(R.id.cb_select, R.drawable.ic_e_checkbox_normal)
        }
    }

    /**
     * Swaps the image resource in place; the checkbox is an ImageView, not a CompoundButton.
     */
    private fun updateCheckbox(select : Boolean, cbSelect: ImageView) {
        if (select) {
            cbSelect.setImageResource(R.drawable.ic_e_checkbox_check)
        } else {
            cbSelect.setImageResource(R.drawable.ic_e_checkbox_normal)
        }
    }

    /**
     * Read by bindItem and by the click listener at click time; changing it needs a rebind for
     * buttons and checkbox visibility.
     */
    private var editMode = false
    /**
     * Compared against firstTabType to decide whether read dots are shown.
     */
    private var tabType = 0

    /**
     * Exposes the same delete view the adapter enables and disables.
     */
    fun getTvDelete() = tvDelete


    //全选\取消全选
    fun setAllSelected(select: Boolean) {
        // Marks every item with the same flag, then recomputes the delete button, so selecting all
        // on empty data still leaves it disabled.
        for (item in getData()) {
            item.isSelect = select
        }
        updateDeleteButton()
        notifyDataSetChanged()
    }

    //切换编辑模式，并取消全选
    fun setEditMode(mEdit: Boolean) {
        // The mode is stored before setAllSelected so that its notifyDataSetChanged rebinds every
        // row with the new mode.
        editMode = mEdit
        setAllSelected(false)
    }

    //当前点击tab的类型
    fun setTabType(mTabType: Int) {
        // Does not notify, so the read dots follow the new tab only after the caller refreshes the
        // data.
        tabType = mTabType
    }


    /**
     * Gets the holder, the bound model and the jump id string picked from the model's jump list.
     */
    interface OnJumpClickListener{
        fun onJumpClick(holder: RecyclerHolder, model: MessageModel, jumpId: String)
    }

    /**
     * Passing null disables jump handling for both the row taps and the buttons bound afterwards.
     */
    fun setOnJumpClickListener(mJump: OnJumpClickListener?){
        onJumpClickListener = mJump
    }
}
