/*
 * Bottom sheet that lists pay banks from an EPayDialogModel stored under the "bankInfo" argument.
 * show attaches the selection callback and the arguments, setupBinding builds the adapter and
 * divider, and bindData wires the close, edit and item clicks. onStart sizes the sheet from the
 * bank count before the base class starts it. Tapping a usable bank marks it selected, passes it
 * to the listener and dismisses the sheet 200 ms later; the edit link opens the bank list page and
 * closes the sheet.
 */
package com.talrarix.elder.pay.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.talrarix.base.model.pay.PayBankModel
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseESheetDialog
import com.talrarix.elder.common.model.pay.EPayDialogModel
import com.talrarix.elder.databinding.DialogEpayBankBinding
import com.talrarix.elder.pay.adapter.EPayBankAdapter
import com.talrarix.elder.pay.ui.EPayBanksActivity
import com.talrarix.elder.pay.ui.EPayConfirmActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.AppUtil
import app.util.dpToPxInt

/**
 * 电子支付-银行列表
 */
class DialogEPayBank : BaseESheetDialog<DialogEpayBankBinding>() {

    /**
     * Assigned only by show, so bindData checks isInitialized before calling it.
     */
    private lateinit var listener: (PayBankModel) -> Unit
    private lateinit var bankAdapter: EPayBankAdapter

    companion object {
        fun show(activity: AppCompatActivity, dialogModel: EPayDialogModel, listener: (PayBankModel) -> Unit) {
            DialogEPayBank()
                .apply {
                    this.listener = listener
                    arguments = buildArguments(dialogModel)
                }
                .show(activity.supportFragmentManager, DialogEPayBank::class.java.simpleName)
        }
    }

    override fun DialogEpayBankBinding.setupBinding() {
        val bankInfo = requireArguments().getSerializable("bankInfo") as EPayDialogModel
        tvTitle.text = getString(R.string.please_choose)
        // A null bank list becomes an empty list, so the adapter always receives a list.
        bankAdapter = EPayBankAdapter(bankInfo.banks ?: arrayListOf())
        //分割线
        val divider = DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL).apply {
            // The !! throws if the divider drawable cannot be loaded.
            setDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.drawable_line_decoration)!!)
        }
        recyclerView.addItemDecoration(divider)
        //适配器
        recyclerView.adapter = bankAdapter
    }

    override fun DialogEpayBankBinding.bindData() {
        //关闭
        ivCloseDialog.setOnClickListener { dismiss() }
        //修改
        tvBankEdit.setOnClickListener { openBanksActivity() }
        //条目事件
        bankAdapter.setOnItemClickListener { adapter, _, position ->
            //选中的银行
            val checkModel = adapter.getItem(position) as PayBankModel
            //是否可用
            if (checkModel.isNotPay) return@setOnItemClickListener
            //选中
            if (!checkModel.bankcode.isNullOrEmpty()) bankAdapter.selectItem(position)
            // A bank flagged isNotPay has already returned above. A bank without a bankcode is not
            // marked selected but is still passed to the listener. The 200 ms delay leaves the
            // sheet open briefly after selection, then it dismisses.
            lifecycleScope.launch {
                if (::listener.isInitialized) listener(checkModel)
                delay(200)
                dismiss()
            }
        }
    }

    override fun onStart() {
        //65dp
        val bankItemHeight = this.dpToPxInt(65).toInt()
        // A null list or one with up to three banks gets a fixed 4.5-row height, used for both
        // sheet and peek; with 130 px rows that is 585 px. Longer lists get one row per bank plus
        // one, capped at screen height minus top bar, and a 5.5-row peek (715 px).
        val initHeight = bankItemHeight
        //银行列表
        val bankInfo = requireArguments().getSerializable("bankInfo") as EPayDialogModel
        //设置高度
        if ((bankInfo.banks?.size ?: 0) <= 3) {
            //固定高度
            sheetHeight = (initHeight + 3.5 * bankItemHeight).toInt()
            peekHeight = sheetHeight
        } else {
            //全屏高度
            sheetHeight = (AppUtil.getScreenHeight(hostActivity) - AppUtil.getTopBarHeight())
                .coerceAtMost(initHeight + bankItemHeight * bankInfo.banks!!.size)
            //peek高度
            peekHeight = (initHeight + 4.5 * bankItemHeight).toInt()
        }
        super.onStart()
    }

    //打开银行列表页
    private fun openBanksActivity() {
        //银行列表
        val bankInfo = requireArguments().getSerializable("bankInfo") as EPayDialogModel
        //打开编辑页
        EPayBanksActivity.start(
            hostActivity,
            (hostActivity as EPayConfirmActivity).activityLauncher,
            bankInfo.bankChinaType?.toString() ?: ""
        )
        // The cast above requires the host to be an EPayConfirmActivity, or it throws; a null
        // bankChinaType is sent as an empty string.
        dismiss()
    }

    //传参
    private fun buildArguments(dialogModel: EPayDialogModel) = Bundle().also { it.putSerializable("bankInfo", dialogModel) }
}
