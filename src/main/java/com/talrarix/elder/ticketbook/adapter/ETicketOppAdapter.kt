/*
 * Shows the passengers for a ticket booking and lets the user pick one identity document per
 * passenger and, if they have any, a frequent-flyer card. The adapter also keeps a separate list
 * of selected passengers in step with those choices. convert binds each row: the name line, one
 * sub-row per identity document, the card line and the passenger-type label. Tapping a document or
 * picking a card writes the choice onto the passenger model and passes it to
 * updateSelectedPassenger, which adds, replaces or drops the passenger by personId. When
 * passengers are reloaded, refreshPassengersCancel copies the saved choices onto the fresh models
 * and swaps them into the selected list.
 */
package com.talrarix.elder.ticketbook.adapter

import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.reference.ReferenceDataFacade
import app.ticket.ui.TicketHelper
import app.ticket.ui.TicketViewBinder
import app.util.TextFormatUtils
import com.talrarix.elder.R
import com.talrarix.elder.common.model.passenger.PassengerEModel
import com.talrarix.elder.common.model.ticketbook.TicketEBookModel
import com.talrarix.elder.ticketbook.dialog.DialogOppCard
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** 选择乘机人列表 */
class ETicketOppAdapter(
    private val ticketBookModel: TicketEBookModel,
    private val startDate: String,
    private var selectPassengerList: ArrayList<PassengerEModel> = ArrayList(),
    private val list: ArrayList<PassengerEModel> = ArrayList(),
    private val hideEdit: Boolean = false,
    private val activity: AppCompatActivity,
    private val listener: (isEdit: Boolean, passenger: PassengerEModel) -> Unit,
    private val selectListener: () -> Unit
) :
    BaseQuickAdapter<PassengerEModel, BaseViewHolder>(R.layout.item_eticket_passenger, list) {

    /**
     * Called for each row by the base adapter. Binding also changes item itself: it may insert a
     * card placeholder and set selectFFCardId and realPassengerType.
     */
    protected override fun convert(helper: BaseViewHolder, item: PassengerEModel) {
        val tvEdit = helper.getView<TextView>(R.id.tv_edit)
        val tvPassengerName = helper.getView<TextView>(R.id.tv_passenger_name)
        val tvPassengerType = helper.getView<TextView>(R.id.tv_passenger_type)
        val llCardLayout = helper.getView<LinearLayout>(R.id.ll_card_info)
        val viewLine = helper.getView<View>(R.id.view_line)
        val tvZhiyinNo = helper.getView<TextView>(R.id.tv_zhiyin_no)
        val tvPassengerSelf = helper.getView<TextView>(R.id.tv_passenger_self)

        bindPassengerName(item, tvPassengerName, tvPassengerSelf)
        // adapterPosition is captured here and reused by the document sub-rows' click handlers to
        // rebind just this row.
        addIdentityViews(helper.adapterPosition, llCardLayout, item)

        val selectFFCardId = item.selectFFCardId
        val cardInfos = item.getCardInfos()
        if (!cardInfos.isNullOrEmpty()) {
            // Index 0 is reserved for a placeholder with id "0" that means no card is used. The id
            // check stops a second placeholder from being inserted when the list already starts
            // with one.
            if (cardInfos[0].id != "0") {
                val newBean = PassengerEModel.CardInfosBean()
                newBean.ffcompanyCodeName = mContext.getString(R.string.no_use_member_card)
                newBean.id = "0"
                cardInfos.add(0, newBean)
            }

            //判断是否选中了指定的会员卡，默认选中第一张
            var selectCard: PassengerEModel.CardInfosBean? = null
            if (!selectFFCardId.isNullOrEmpty()) {
                selectCard = cardInfos.firstOrNull { it.id == selectFFCardId }
            }
            // With no stored choice, or one not found in the list, index 1 is taken: the first
            // entry after the "0" placeholder. For example, [none, card A, card B] selects card A,
            // and that id is stored back on the passenger.
            if (selectCard == null) {
                selectCard = cardInfos[1]
                item.selectFFCardId = selectCard.id
            }
            bindCardView(selectCard, tvZhiyinNo, viewLine)
        } else {
            viewLine.visibility = View.GONE
            tvZhiyinNo.visibility = View.GONE
        }

        val realPassengerType = item.realPassengerType
        // The type is computed only when missing, against this adapter's startDate; later binds
        // reuse the stored value.
        if (realPassengerType.isNullOrEmpty()) {
            //没有realPassengerType时，计算乘机人类型
            TicketHelper.updatePassengerType(item, startDate)
        }

        val realPassengerType2 = item.realPassengerType
        TicketViewBinder.setPassengerTypeStyle(tvPassengerType, realPassengerType2)

        // INVISIBLE rather than GONE keeps the button's space in the row layout.
        if (hideEdit) {
            tvEdit.setVisibility(View.INVISIBLE)
        }
        tvEdit.setOnClickListener { listener.invoke(true, item) }
        // The dialog's result updates the card line in place instead of rebinding the row, then
        // refreshes the passenger's entry in the selected list.
        tvZhiyinNo.setOnClickListener {
            DialogOppCard.show(
                activity,
                item
            ) { bean ->
                item.selectFFCardId = bean.id
                bindCardView(bean, tvZhiyinNo, viewLine)
                updateSelectedPassenger(item)
            }
        }

    }

    /**
     * Null hides both the card line and its divider. Id "0" shows the no-card text. Any other card
     * shows the program name looked up by company code, two spaces, then the card number masked by
     * maskMiddleDigits.
     */
    private fun bindCardView(
        selectCard: PassengerEModel.CardInfosBean?,
        tvZhiyinNo: TextView,
        viewLine: View
    ) {
        if (selectCard != null) {
            val ffcardNo = selectCard.ffcardNo
            if (selectCard.id == "0") {
                tvZhiyinNo.text = mContext.getString(R.string.no_use_member_card)
            } else {
                val ffcompanyCode = selectCard.ffcompanyCode
                val name = ReferenceDataFacade.getFrequentFlyerProgram(ffcompanyCode)
                val s = name + "  " + TextFormatUtils.maskMiddleDigits(ffcardNo)
                tvZhiyinNo.text = s
            }
            viewLine.visibility = View.VISIBLE
            tvZhiyinNo.visibility = View.VISIBLE
        } else {
            viewLine.visibility = View.GONE
            tvZhiyinNo.visibility = View.GONE
        }
    }

    private fun addIdentityViews(
        position: Int,
        llCardLayout: LinearLayout,
        item: PassengerEModel
    ) {
        // Rows are recycled, so old document sub-rows are removed before new ones are inflated.
        llCardLayout.removeAllViews()
        val identityInfos = item.identityInfos
        if (!identityInfos.isNullOrEmpty()) {
            for (identityInfo in identityInfos) {
                val errors =
                    TicketHelper.checkIdentityErrors(item, identityInfo, ticketBookModel)
                val itemView = View.inflate(mContext, R.layout.item_epassenger_cardinfo, null)
                val tvCardInfo = itemView.findViewById<TextView>(R.id.tv_passenger_cardno)!!
                tvCardInfo.text = identityInfo.getIdentityName() + "   " + TextFormatUtils.maskTail(
                    identityInfo.getIdentityNo()
                )
                // Tapping the document already chosen clears both selectCardId and cnorenNameNew,
                // which deselects the passenger. Tapping another lets applyIdentityCard set the
                // new choice. Either way the selected list is updated before the row is rebound.
                itemView.setOnClickListener {
                    if (item.selectCardId == identityInfo.identityId) {
                        item.selectCardId = ""
                        item.cnorenNameNew = ""
                    } else {
                        TicketHelper.applyIdentityCard(
                            item,
                            ticketBookModel.isOver(),
                            identityInfo
                        )
                    }
                    updateSelectedPassenger(item)
                    notifyItemChanged(position)
                }
                // A long press reports the passenger with isEdit false, unlike the edit button,
                // which passes true.
                itemView.setOnLongClickListener {
                    listener.invoke(false, item)
                    true
                }
                // The first flag is shown as an expired document and the second as missing booking
                // info. When both are set, the missing-info text wins, and either one disables the
                // sub-row.
                val hasExpired = errors[0]
                val showComplete = errors[1]
                val tvWarnInfo = itemView.findViewById<TextView>(R.id.tv_warn_info)!!
                if (hasExpired || showComplete) {
                    if (showComplete) {
                        tvWarnInfo.setText(R.string.completion_ticket_info)
                    } else {
                        tvWarnInfo.setText(R.string.reminder_of_expired_certificate)
                    }
                    tvWarnInfo.setVisibility(View.VISIBLE)
                    itemView.setEnabled(false)
                } else {
                    tvWarnInfo.setVisibility(View.GONE)
                }
                // 0 and 1 are Typeface NORMAL and BOLD, so only the chosen, valid document is
                // drawn bold.
                val style: Int
                if (hasExpired || showComplete) {
                    tvCardInfo.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_echeckbox_disable, 0, 0, 0
                    )
                    style = 0
                } else if (item.selectCardId == identityInfo.identityId) {
                    tvCardInfo.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_echeckbox_checked, 0, 0, 0
                    )
                    style = 1
                    // checkAllSelected runs for every enabled sub-row, so selectListener can fire
                    // several times in one bind.
                    checkAllSelected()
                } else {
                    tvCardInfo.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icon_echeckbox_normal, 0, 0, 0
                    )
                    style = 0
                    checkAllSelected()
                }
                tvCardInfo.setTypeface(Typeface.defaultFromStyle(style))
                llCardLayout.addView(itemView)
            }
        } else {
            // A passenger with no documents gets one sub-row showing only the missing-info
            // warning, with the document text hidden.
            val itemView = View.inflate(mContext, R.layout.item_epassenger_cardinfo, null)
            val tvCardInfo = itemView.findViewById<TextView>(R.id.tv_passenger_cardno)!!
            val tvWarnInfo = itemView.findViewById<TextView>(R.id.tv_warn_info)!!
            tvCardInfo.setVisibility(View.GONE)
            tvWarnInfo.setText(R.string.completion_ticket_info)
            llCardLayout.addView(itemView)
        }
    }


    /**
     * Fires selectListener at most once per call, as soon as any selected passenger has a chosen
     * document, and does nothing otherwise.
     */
    private fun checkAllSelected() {
        for (selected in selectPassengerList) {
            val selectCardId = selected.selectCardId
            if (!selectCardId.isNullOrEmpty()) {
                //有乘机人选择了证件时，通知监听
                selectListener.invoke()
                return
            }
        }
    }

    /**
     * 已选中的乘机人数量
     */
    fun getSelectedCount(): Int {
        return selectPassengerList.size
    }

    /**
     * 已选中的乘机人列表
     */
    fun getSelectPassengerList(): ArrayList<PassengerEModel> {
        // Returns the adapter's own list, so callers see it change and their changes alter the
        // selection.
        return selectPassengerList
    }

    fun removePassenger(deletePassenger: PassengerEModel, list: List<PassengerEModel>?) {
        // The deleted passenger goes through updateSelectedPassenger first, so it leaves the
        // selection only when its selectCardId is empty. The new list must be non-null.
        updateSelectedPassenger(deletePassenger)
        replaceData(list!!)
    }

    /**
     * 选中的乘机人
     */
    fun setSelectedPassengers(selectInfos: List<PassengerEModel>) {
        // A new list is built, so later adds or removes on the caller's list don't alter the
        // selection.
        this.selectPassengerList = ArrayList()
        selectPassengerList.addAll(selectInfos)
    }

    fun refreshPassengers(passengerInfos: List<PassengerEModel>) {
        // An empty cancel string skips the cancel check, so this call only restores saved
        // selections.
        refreshPassengersCancel(passengerInfos, "")
    }

    /**
     * 更新列表数据
     */
    fun refreshPassengersCancel(passengerInfos: List<PassengerEModel>, cancelPassengerIds: String) {
        // cancelPassengerIds is a comma-separated id list. For example, "12,15" clears the
        // document and name choice of persons 12 and 15 and skips merging them.
        if (!selectPassengerList.isNullOrEmpty()) {
            // Selected passengers are matched by exact id through the map.
            val map = HashMap<String, PassengerEModel>()
            for (selected in selectPassengerList) {
                // Keys are personId text, and null ids all share the key "", so a later selected
                // entry replaces an earlier one with the same key.
                map[(selected.personId?.toString() ?: "")] = selected
            }
            for (passenger in passengerInfos) {
                //判断需要取消选中的乘机人
                if (cancelPassengerIds.isNotEmpty() && cancelPassengerIds.split(",").contains(
                        passenger.personId?.toString() ?: ""
                    )
                ) {
                    passenger.selectCardId = ""
                    passenger.cnorenNameNew = ""
                    continue
                }
                //判断需要选中的乘机人
                if (map.containsKey(passenger.personId?.toString() ?: "")) {
                    val selected = map[passenger.personId?.toString() ?: ""]
                    passenger.selectCardId = selected?.selectCardId
                    passenger.selectFFCardId = selected?.selectFFCardId

                    //重新计算乘机人类型
                    TicketHelper.updatePassengerType(passenger, ticketBookModel.startDate)

                    //更新选中的证件信息
                    val selectIdentityInfo = passenger.selectIdentityInfo
                    if (selectIdentityInfo != null) {
                        TicketHelper.applyIdentityCard(
                            passenger, ticketBookModel.isOver(), selectIdentityInfo
                        )
                    }
                    //更新选中的乘机人列表
                    for (i in selectPassengerList.indices) {
                        // Matching entries are replaced with the fresh object, so the selected
                        // list points at the models the adapter now shows. An old non-empty
                        // cnorenNameNew is kept only when the fresh model ended up without one.
                        if (selectPassengerList[i].personId == selected?.personId) {
                            //原来选中的乘机人的cnorenNameNew
                            val cnorenNameNew = selectPassengerList[i].cnorenNameNew
                            //有选中的证件 并且 原来的cnorenNameNew不为空
                            if (selectIdentityInfo != null
                                && !cnorenNameNew.isNullOrEmpty()
                            ) {
                                //当前没有cnorenNameNew
                                if (passenger.cnorenNameNew.isNullOrEmpty()) {
                                    //使用原来的cnorenNameNew
                                    passenger.cnorenNameNew = cnorenNameNew
                                }
                            }
                            selectPassengerList[i] = passenger
                            break
                        }
                    }
                }
            }
        } else {
            // With nothing selected there is nothing to merge, so only cancelled passengers are
            // cleared.
            for (passenger in passengerInfos) {
                //判断需要取消选中的乘机人
                if (cancelPassengerIds.isNotEmpty() && cancelPassengerIds.split(",").contains(
                        passenger.personId?.toString() ?: ""
                    )
                ) {
                    passenger.selectCardId = ""
                    passenger.cnorenNameNew = ""
                    // As in the branch above, every matching passenger is cleared here.
                    continue
                }
            }
        }
    }


    /**
     * 更新选中的数据
     */
    private fun updateSelectedPassenger(selected: PassengerEModel) {
        //更新选中的列表
        var findPosition = -1
        for (i in selectPassengerList.indices) {
            if (selected.personId == selectPassengerList[i].personId) {
                findPosition = i
                break
            }
        }
        // Membership in the selected list follows selectCardId. An empty value removes the
        // passenger if present; otherwise the entry is replaced in place or appended. Passengers
        // are matched by personId, so adds made only through here keep one entry per id.
        val selectCardId = selected.selectCardId
        if (selectCardId.isNullOrEmpty()) {
            if (findPosition >= 0) {
                selectPassengerList.removeAt(findPosition)
            }
        } else {
            if (findPosition >= 0) {
                selectPassengerList[findPosition] = selected
            } else {
                selectPassengerList.add(selected)
            }
        }
    }

    /**
     * 乘机人名称
     */
    private fun bindPassengerName(
        item: PassengerEModel,
        tvPassengerName: TextView,
        tvPassengerSelf: TextView
    ) {
        //中文名
        val name = item.cnLastName + item.cnFirstName
        //如果有其他证件时，英文名显示按其他证件中的ORIGNM显示
        val cnorenNameNew = item.cnorenNameNew
        //英文名
        var eName = item.lastName + item.getFirstName()
        // The slash is used only when both parts are present, e.g. "ZHANG" and "SAN" give
        // "ZHANG/SAN".
        if (!item.lastName.isNullOrEmpty() && !item.getFirstName().isNullOrEmpty()) {
            eName = item.lastName + "/" + item.getFirstName()
        }
        // Without cnorenNameNew both names show as plain text, e.g. "张三 ZHANG/SAN"; if one name is
        // empty, only the other is shown.
        if (cnorenNameNew.isNullOrEmpty()) {
            var showName = ""
            if (name.isNullOrEmpty()) {
                showName = eName
            } else {
                if (eName.isNullOrEmpty()) {
                    showName = name
                } else {
                    showName = "$name $eName"
                }
            }
            tvPassengerName.text = showName
        } else {
            var htmlStr = ""
            // The three arguments fill the string_blod_only resource, and the result is parsed as
            // HTML. "CN" puts the Chinese name in the middle slot with the English name after it.
            // Any other value puts the English name in the middle with the Chinese name before it.
            if (item.cnorenNameNew == "CN") {
                //显示中文
                htmlStr = String.format(
                    mContext.getString(R.string.string_blod_only),
                    "",
                    name,
                    " $eName"
                )
            } else {//显示其他证件相对应的值
                htmlStr = String.format(
                    mContext.getString(R.string.string_blod_only),
                    "$name ",
                    eName,
                    ""
                )
            }
            tvPassengerName.text = Html.fromHtml(htmlStr)
        }
        // isSelf is compared as the string "1"; any other value hides the self label.
        if (item.isSelf == "1") {
            tvPassengerSelf.setVisibility(View.VISIBLE)
        } else {
            tvPassengerSelf.setVisibility(View.GONE)
        }
    }

}
