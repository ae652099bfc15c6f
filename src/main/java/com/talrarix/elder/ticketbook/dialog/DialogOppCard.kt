/*
 * Shows a bottom sheet that lists a passenger's member cards and reports the card the user taps.
 * show() hides the keyboard, puts the passenger into the fragment arguments and keeps the callback
 * in a plain field. onStart() reads the card count to size the sheet, setupBinding() picks the
 * first selected card and builds the adapter, and bindData() wires taps on that adapter. A tap
 * marks the row, passes the card to the callback, then closes the sheet 200 ms later.
 */
package com.talrarix.elder.ticketbook.dialog

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import app.util.AppUtil
import app.util.dpToPxInt as dp2px
import com.talrarix.elder.R
import com.talrarix.elder.base.BaseESheetDialog
import com.talrarix.elder.common.model.passenger.PassengerEModel
import com.talrarix.elder.databinding.DialogEOppcardBinding
import com.talrarix.elder.ticketbook.adapter.EOppcardAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DialogOppCard : BaseESheetDialog<DialogEOppcardBinding>() {

    companion object {

        /**
         * 显示会员卡类型选择
         *
         * @param passengerModel PassengerModel
         * @param callback 回调
         */
        fun show(
            activity: AppCompatActivity,
            passengerModel: PassengerEModel,
            callback: ((PassengerEModel.CardInfosBean) -> Unit)?
        ) {
            AppUtil.hideKeyboard(activity)
            val dialog = DialogOppCard()
            // The passenger goes into the arguments Bundle under "passengerModel", and both
            // onStart() and setupBinding() read it back from there.
            dialog.arguments = dialog.createArguments(passengerModel)
            // The callback is kept only in this field, not in the Bundle. When it is null, a tap
            // still selects the row and dismisses the sheet but reports nothing.
            dialog.onCardSelected = callback
            dialog.show(activity.supportFragmentManager, DialogOppCard::class.java.simpleName)
        }
    }

    private fun createArguments(model: PassengerEModel): Bundle {
        val bundle = Bundle()
        bundle.putParcelable("passengerModel", model)
        return bundle
    }

    private lateinit var mCardInfoAdapter: EOppcardAdapter
    private var onCardSelected: ((PassengerEModel.CardInfosBean) -> Unit)? = null

    override fun onStart() {
        val itemHeight = dp2px(65).toInt()
        val headerHeight = dp2px(55).toInt()
        val passengerModel = requireArguments().getParcelable<PassengerEModel>("passengerModel")!!
        val cardInfos = passengerModel.getCardInfos()

        // With up to three cards the sheet height is the header plus three and a half rows, e.g.
        // 55 dp + 65 dp × 3.5 = 282.5 dp, truncated to whole pixels. Peek height and full height
        // are set equal.
        if (cardInfos != null && cardInfos.size <= 3) {
            val height = headerHeight + itemHeight * 3.5
            this.peekHeight = height.toInt()
            this.sheetHeight = peekHeight
        } else {
            this.sheetHeight = minOf(
                AppUtil.getScreenHeight(hostActivity) - AppUtil.getTopBarHeight(),
                headerHeight + itemHeight * cardInfos!!.size
            )
            val height = headerHeight + itemHeight * 4.5
            this.peekHeight = height.toInt()
        }
        super.onStart()
    }

    override fun DialogEOppcardBinding.setupBinding() {
        tvTitle.text = hostActivity.getString(R.string.string_member_type)

        val passengerModel = requireArguments().getParcelable<PassengerEModel>("passengerModel")!!

        val cardInfos = passengerModel.getCardInfos()
        var selectFFCardId = passengerModel.selectFFCardId
        // 未指定时默认选中第一张有卡号的会员卡
        if (selectFFCardId.isNullOrEmpty()) {
            if (cardInfos != null && cardInfos.isNotEmpty()) {
                for (card in cardInfos) {
                    if (!card.ffcardNo.isNullOrEmpty()) {
                        // The loop stops at the first card that has a card number. If that card's
                        // id is null, the selected id becomes an empty string.
                        selectFFCardId = card.id?.toString() ?: ""
                        break
                    }
                }
            }
        }

        // bindData() uses this lateinit adapter, so setupBinding() has to run before it.
        mCardInfoAdapter = EOppcardAdapter(cardInfos, selectFFCardId)

        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.drawable_line_decoration)!!)
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.adapter = mCardInfoAdapter

    }

    override fun DialogEOppcardBinding.bindData() {
        mCardInfoAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        ivCloseDialog.setOnClickListener { onCloseClick(it) }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mCardInfoAdapter.selectPosition(position)
        // Launched in the lifecycle scope, so the delayed dismiss is cancelled if the lifecycle
        // ends first. The callback runs before the 200 ms pause, while the new selection is still
        // on screen.
        lifecycleScope.launch {
            // position indexes the adapter's own data list, which is the cardInfos list given to
            // it in setupBinding().
            onCardSelected?.invoke(mCardInfoAdapter.data[position])
            delay(200)
            dismiss()
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

}
