/*
 * Shows the payment methods as a list, one row each with icon, text, marketing note and check
 * mark, and keeps the user's choice in the public selectModel. A row tap goes through bindClick to
 * selectPayment, which writes the choice into selectModel and the rows' PAY_CHOOSE_FLAG and then
 * rebinds all rows. During that rebind, updateStatus records the row flagged "Y" as selectedModel
 * and calls selectListener. refreshData preselects the first row whose IS_LASTPAY is "1" before it
 * replaces the data.
 */
package com.talrarix.elder.pay.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.booking3.PayUtil
import app.booking3.AccountTypeChecker
import com.talrarix.base.model.pay.PaySelectModel
import com.talrarix.base.model.pay.PaymentModel
import com.talrarix.elder.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class EPayAdapter(list: List<PaymentModel>, private val selectListener: () -> Unit) : BaseQuickAdapter<PaymentModel, BaseViewHolder>(R.layout.item_epay_type, list) {
    /**
     * Assigned only while binding, from a row whose PAY_CHOOSE_FLAG is "Y". When several rows
     * carry "Y", the one bound last is kept.
     */
    private var selectedModel: PaymentModel? = null

    /**
     * Selection read by the caller: the chosen PAY_ID and paymentCode, plus card type, e-card code
     * and periods, which selectPayment clears when the previous row does not need them.
     */
    val selectModel: PaySelectModel = PaySelectModel()
    private var orderAmount: String? = null

    /**
     * 选择状态
     */
    enum class CheckState {
        NORMAL, DISENABLE, CHECKED
    }

    override fun convert(helper: BaseViewHolder, model: PaymentModel) {
        bindPayView(helper, model)
        bindClick(helper, model)
    }

    private fun bindClick(helper: BaseViewHolder, model: PaymentModel) {
        helper.itemView.setOnClickListener { view ->
            val payFlag = model.PAY_FLAG?.toString() ?: ""
            if ("N" == payFlag) {
                return@setOnClickListener
            }
            if (isSameModel(model, selectedModel)) {
                return@setOnClickListener
            }
            selectPayment(model)
        }
    }

    private fun isSameModel(model: PaymentModel, selectModel: PaymentModel?): Boolean {
        // Both PAY_ID and paymentCode must match, so rows that share a PAY_ID but differ in code
        // are separate choices. With no selection yet the result is false, so the first tap always
        // selects.
        return selectModel != null && selectModel.PAY_ID == model.PAY_ID && selectModel.paymentCode == model.paymentCode
    }

    private fun bindPayView(helper: BaseViewHolder, model: PaymentModel) {
        val tvSelectPayStatus = helper.getView<TextView>(R.id.tv_select_pay_status)
        val rlPayRemark = helper.getView<RelativeLayout>(R.id.rl_pay_remark)
        val tvPayRemark = helper.getView<TextView>(R.id.tv_pay_remark)
        val tvPayFlagType = helper.getView<TextView>(R.id.tv_pay_flag_type)
        val tvShowTip = helper.getView<TextView>(R.id.tv_show_tip)
        val tvPayType = helper.getView<TextView>(R.id.tv_pay_type)
        val tvPayDesc = helper.getView<TextView>(R.id.tv_pay_desc)

        val payId = model.PAY_ID?.toString() ?: ""
        val payFlag = model.PAY_FLAG?.toString() ?: ""
        if ("N" == payFlag) {
            tvShowTip.setText(mContext.getString(R.string.string_money_out))
            tvShowTip.visibility = View.VISIBLE
        } else {
            tvShowTip.text = ""
            tvShowTip.visibility = View.GONE
        }

        tvPayType.text = model.PAY_TYPE
        val payTypeRemark = model.PAY_TYPE_REMARK?.toString() ?: ""
        val marktingMsg = model.getMARKETING_MSG()?.toString() ?: ""

        if (payTypeRemark.isEmpty()) {
            tvPayDesc.visibility = View.GONE
        } else {
            tvPayDesc.text = payTypeRemark
            tvPayDesc.visibility = View.VISIBLE
        }

        if (marktingMsg.isEmpty()) {
            rlPayRemark.visibility = View.GONE
        } else {
            tvPayRemark.text = marktingMsg
            rlPayRemark.visibility = View.VISIBLE
        }
        tvPayFlagType.visibility = View.GONE
        // The layout's own text colour is kept on first bind and restored here; union pay sets its own below.
        val defaultPayTypeColors = (tvPayType.getTag(R.id.tv_pay_type) as? ColorStateList)
            ?: tvPayType.textColors.also { tvPayType.setTag(R.id.tv_pay_type, it) }
        tvPayType.setTextColor(defaultPayTypeColors)
        // Only ids matched by one of these PayUtil checks get an icon and a check state, and the
        // first matching check wins.
        if (PayUtil.isMPayType(payId)) {
            setPayIcon(tvPayType, R.drawable.icon_epay_chinacard)
            updateStatus(tvSelectPayStatus, model)
        } else if (PayUtil.isJPayType(payId)) {
            setPayIcon(tvPayType, R.drawable.icon_epay_jieji)
            updateStatus(tvSelectPayStatus, model)
        } else if (PayUtil.isAlipayType(payId)) {
            setPayIcon(tvPayType, R.drawable.icon_epay_zfb)
            updateStatus(tvSelectPayStatus, model)
        } else if (PayUtil.isXPayType(payId)) {
            setPayIcon(tvPayType, R.drawable.icon_epay_weixin)
            updateStatus(tvSelectPayStatus, model)
        } else if (PayUtil.isUnionPayType(payId)) {
            val payType = model.PAY_TYPE?.toString() ?: ""
            tvPayType.text = payType
            // Union pay gets a left and a right drawable, and its own colour overrides the default
            // restored above.
            tvPayType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_epay_yun, 0, R.drawable.icon_epay_chinacard_big, 0)
            tvPayType.setTextColor(ContextCompat.getColor(mContext, R.color.edit_text_after_drak))
            updateStatus(tvSelectPayStatus, model)
        } else if (PayUtil.isYpthType(payId)) {
            setPayIcon(tvPayType, R.drawable.icon_epay_chinacard)
            updateStatus(tvSelectPayStatus, model)
            tvPayFlagType.visibility = View.VISIBLE
        }
    }

    private fun selectPayment(model: PaymentModel?) {
        // The new row is flagged "Y" at once, while selectedModel still points at the previous
        // row, which the block below relies on.
        model?.let { model ->
            selectModel.PAY_ID = model.PAY_ID
            model.PAY_CHOOSE_FLAG = "Y"
            selectModel.paymentCode = model.paymentCode

            selectedModel?.let { selectedModel ->
                if (model.isSelectWalletPay) {
                    selectModel.PAY_ID = selectedModel.PAY_ID
                    selectModel.paymentCode = selectedModel.paymentCode
                } else {
                    // Card data from the old row is cleared: card type and e-card code unless it
                    // was a prepaid card, and periods unless it was a credit account.
                    selectedModel.PAY_CHOOSE_FLAG = "N"
                    if (!AccountTypeChecker.isPrepaidCard(selectedModel.paymentCode)) {
                        selectModel.cardType = ""
                        selectModel.ecardPaymentCode = ""
                    }
                    if (!AccountTypeChecker.isCredit(selectedModel.paymentCode)) {
                        selectModel.periods = ""
                    }
                }
            }
            // The full rebind moves the check marks and updates selectedModel through
            // updateStatus.
            notifyDataSetChanged()
        }
    }


    private fun setCheckState(textView: TextView?, state: CheckState) {
        if (CheckState.NORMAL == state) {
            textView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_ecircle_checkbox_white, 0)
            textView?.text = ""
        } else if (CheckState.DISENABLE == state) {
            textView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_echeckbox_disable, 0)
            textView?.text = ""
        } else if (CheckState.CHECKED == state) {
            textView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_echeckbox_checked, 0)
            textView?.text = ""
            // This runs each time a checked row is bound, so it also fires on scrolling and on
            // rebinds, not only on taps.
            selectListener.invoke()
        }
    }

    private fun setPayIcon(tvPayType: TextView, icon: Int) {
        tvPayType.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    }

    private fun setSelected(model: PaymentModel, textView: TextView?) {
        selectedModel = model
        if (textView != null) {
            setCheckState(textView, CheckState.CHECKED)
        }
    }


    private fun updateStatus(textView: TextView, model: PaymentModel) {
        val chooseFlag = model.PAY_CHOOSE_FLAG?.toString() ?: ""
        val payFlag = model.PAY_FLAG?.toString() ?: ""
        // The disabled state wins, so a row with PAY_FLAG "N" shows as disabled even when its
        // choose flag is "Y".
        if ("N" == payFlag) {
            setCheckState(textView, CheckState.DISENABLE)
        } else if ("Y" == chooseFlag) {
            setSelected(model, textView)
        } else {
            setCheckState(textView, CheckState.NORMAL)
        }
    }

    fun refreshData(orderAmount: String, dataList: List<PaymentModel>) {
        this.orderAmount = orderAmount
        // Only PAY_ID is written to selectModel here. selectedModel is set later, when that row
        // binds.
        for (model in dataList) {
            if ("1" == model.IS_LASTPAY) {
                selectModel.PAY_ID = model.PAY_ID
                model.PAY_CHOOSE_FLAG = "Y"
                break
            }
        }
        replaceData(dataList)
    }


}
