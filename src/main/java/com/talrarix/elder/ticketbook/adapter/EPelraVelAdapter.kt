/*
 * Binds each cabin fare row of a ticket list with its price, seats left, promotion tags, refund,
 * free baggage, mileage and cabin name. Each part is shown or hidden depending on whether the
 * model carries that data. Tapping a tag, or the refund, baggage or mileage text, opens a dialog
 * with details. Tapping the booking area records the row's data index and passes the whole data
 * list, that index and the banner description to TicketHelper.goToNextCabin. setShowBegin and
 * setBannerData change adapter-wide state that is read only when rows are bound or tapped;
 * setShowBegin does not rebind rows by itself.
 */
package com.talrarix.elder.ticketbook.adapter

import android.text.Html
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.common.JsonUtils
import app.ticket.ui.TicketHelper
import app.util.LocaleHelper
import app.util.PromotionTagChecker
import app.util.SpannedTextFactory
import com.talrarix.base.model.common.DialogModel
import com.talrarix.base.ui.dialog.DialogAlert
import com.talrarix.elder.R
import com.talrarix.elder.common.model.ticketbook.TicketECabinModel
import com.talrarix.elder.dialog.extrapkg.ui.DialogPkg
import com.talrarix.elder.ticketbook.dialog.DialogFreePkg
import com.talrarix.elder.ticketbook.dialog.DialogMileageTotal
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class EPelraVelAdapter : BaseQuickAdapter<TicketECabinModel, BaseViewHolder>(R.layout.item_eticket_cabin) {

    /**
     * Data index (adapter position minus header count) of the last tapped booking area, or -1
     * before any tap; showCabinSelectDialog reads it, possibly later from a reminder dialog
     * callback.
     */
    private var selectedPosition = -1
    /**
     * Forwarded with the data list when moving to the next cabin step; empty until setBannerData
     * is called.
     */
    private var bannerDesc: String = ""
    /**
     * When true, the price text gets the R.string.begin suffix; otherwise an empty string fills
     * that slot.
     */
    private var showBegin = false

    /**
     * Every view's text, visibility and listener is set in both branches because rows are
     * recycled, and values left over from an earlier model would otherwise still show.
     */
    override fun convert(helper: BaseViewHolder, pelraVelModel: TicketECabinModel) {
        val tvActivityType = helper.getView<TextView>(R.id.tv_activity_type)
        val priceTextView = helper.getView<TextView>(R.id.tv_cabin_price)
        val nameTextView = helper.getView<TextView>(R.id.tv_cabin_type)
        val tvBookNumber = helper.getView<TextView>(R.id.tv_book_number)
        val rlBookInfo = helper.getView<RelativeLayout>(R.id.rl_book_info)
        val tvUseInstruction = helper.getView<TextView>(R.id.tv_use_instruction)
        val tvPackageNumber = helper.getView<TextView>(R.id.tv_package_number)
        val tvMileageNumber = helper.getView<TextView>(R.id.tv_mileage_number)
        val tvRefundMoney = helper.getView<TextView>(R.id.tv_refund_money)
        val tvPackageInfo = helper.getView<TextView>(R.id.tv_package_info)
        val tvMileageInfo = helper.getView<TextView>(R.id.tv_mileage_info)
        val tvRefundInfo = helper.getView<TextView>(R.id.tv_refund_info)

        val tvBookCabinFull = helper.getView<TextView>(R.id.tv_book_cabin_full)
        val mLlCouponFlag = helper.getView<LinearLayout>(R.id.ll_coupon_flag)
        val mActivityName = pelraVelModel.pcName ?: ""
        val mActivityDesc = pelraVelModel.zjActivityDesc ?: ""

        // Subtracting the header count makes this an index into data, not into adapter rows; with
        // one header, adapterPosition 3 becomes data index 2. The value is captured when the row
        // is bound.
        val position = helper.adapterPosition - headerLayoutCount

        // 处理剩余机票信息
        bindSurplusTicket(pelraVelModel, tvBookCabinFull, tvBookNumber, rlBookInfo, position)

        // 处理 pcName 活动标签
        if (mActivityName.isNotEmpty()) {
            tvActivityType.text = mActivityName
            tvActivityType.visibility = View.VISIBLE
            tvActivityType.setOnClickListener { v ->
                if (mActivityDesc.isNotEmpty()) {
                    DialogAlert.showDialog(
                        mContext as AppCompatActivity,
                        DialogModel(mActivityDesc, mActivityName)
                    )
                }
            }
        } else {
            tvActivityType.visibility = View.GONE
            tvActivityType.setOnClickListener(null)
        }

        // Tags are cleared before new ones are added, otherwise a recycled row would collect tags
        // from every earlier binding.
        if (mLlCouponFlag.childCount >= 1) {
            mLlCouponFlag.removeAllViews()
        }

        // 处理 acivityNameListLeft
        pelraVelModel.acivityNameListLeft?.forEach { model ->
            val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_cabin_ecoupon, mLlCouponFlag, false)
            val tvCouponFlag = view.findViewById<TextView>(R.id.tv_coupon_flag)!!
            tvCouponFlag.text = model.acivity_Name
            tvCouponFlag.setOnClickListener { v ->
                showActivityNameDialog(model, v)
            }
            mLlCouponFlag.addView(view)
        }

        val beginText = if (showBegin) mContext.getString(R.string.begin) else ""
        var price = pelraVelModel.price
        // A null or empty price shows as "0"; the format string takes the currency symbol, the
        // price and the optional suffix, and the result is parsed as HTML.
        if (price.isNullOrEmpty()) {
            price = "0"
        }
        priceTextView.text = Html.fromHtml(
            String.format(mContext.getString(R.string.string_big_price), mContext.getString(R.string.string_rmb), price, beginText)
        )

        var refundPrice: CharSequence = pelraVelModel.refundPrice ?: ""
        val mRefundPriceShow = pelraVelModel.refundPriceShow ?: ""
        if (refundPrice.isNotEmpty()) {
            // A refundPriceShow of "2" replaces the amount with the "view details" text and makes
            // it an underlined link; any other value shows the refund price bold and not
            // clickable.
            val showDetail = "2" == mRefundPriceShow
            if (showDetail) {
                refundPrice = mContext.getString(R.string.view_details)
            }

            val builder: SpannedTextFactory.SpanBuilder2 = SpannedTextFactory.create(refundPrice).setBold()
            if (showDetail) {
                // A LinkMovementMethod is needed for ClickableSpan taps to reach the span.
                tvRefundInfo.movementMethod = LinkMovementMethod.getInstance()
                builder.setUnderline().setClickSpan(
                    CabinDetailSpan(showDetail, this, pelraVelModel)
                )
            }
            tvRefundInfo.text = builder.build()
            tvRefundInfo.visibility = View.VISIBLE
            tvRefundMoney.visibility = View.VISIBLE
        } else {
            tvRefundInfo.visibility = View.GONE
            tvRefundMoney.visibility = View.GONE
        }

        val freeBaggageAllowList = pelraVelModel.getFreeBaggageAllowList()
        if (null != freeBaggageAllowList && freeBaggageAllowList.isNotEmpty()) {
            // Two or more baggage entries collapse into one "view details" link that opens the
            // full list. A single entry shows its own text, which is a link to DialogPkg only when
            // isShowPkgDialog is set.
            if (freeBaggageAllowList.size >= 2) {
                tvPackageInfo.movementMethod = LinkMovementMethod.getInstance()
                tvPackageInfo.text = SpannedTextFactory.create(
                    mContext.getString(R.string.view_details)
                ).setUnderline()
                    .setBold()
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            DialogFreePkg.show(mContext as AppCompatActivity, freeBaggageAllowList)
                        }
                    })
                    .build()
                tvPackageInfo.visibility = View.VISIBLE
                tvPackageNumber.visibility = View.VISIBLE
            } else {
                val freeBaggageAllowBean = freeBaggageAllowList[0]
                val freeBaggageAllow = freeBaggageAllowBean.freeBaggageAllow ?: ""
                if (freeBaggageAllowBean.isShowPkgDialog) {
                    tvPackageInfo.movementMethod = LinkMovementMethod.getInstance()
                    tvPackageInfo.text = SpannedTextFactory.create("")
                        .setText(freeBaggageAllow)
                        .setUnderline()
                        .setBold()
                        .setClickSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                DialogPkg.show(
                                    mContext as AppCompatActivity,
                                    freeBaggageAllowBean.freeBaggageAllowUrl!!
                                )
                            }
                        })
                        .build()
                } else {
                    tvPackageInfo.text = freeBaggageAllow
                }
                tvPackageInfo.visibility = View.VISIBLE
                tvPackageNumber.visibility = View.VISIBLE
            }
        } else {
            tvPackageInfo.visibility = View.GONE
            tvPackageNumber.visibility = View.GONE
        }

        // Parsing, or anything else in this block that throws, hides both mileage views instead of
        // failing the bind.
        try {
            val mMileageInfoObject = JsonUtils.parseList(
                pelraVelModel.mileageNew,
                TicketECabinModel.MileageEInfo::class.java
            )

            var mileageDetail: String = ""
            if (mMileageInfoObject.isNullOrEmpty()) {
                mileageDetail = ""
            } else {
                tvMileageInfo.movementMethod = LinkMovementMethod.getInstance()
                // One entry shows its meilge text and more than one shows "view details"; both
                // open DialogMileageTotal with the whole list. A single entry with no meilge text
                // hides the mileage views.
                mileageDetail = if (mMileageInfoObject.size != 1) {
                    mContext.getString(R.string.view_details)
                } else {
                    mMileageInfoObject[0].meilge ?: ""
                }
            }

            if (mileageDetail.isNotEmpty()) {
                tvMileageInfo.text = SpannedTextFactory.create("")
                    .setText(mileageDetail)
                    .setUnderline()
                    .setBold()
                    .setClickSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            DialogMileageTotal.show(mContext as AppCompatActivity, mMileageInfoObject!!)
                        }
                    })
                    .build()
                tvMileageNumber.visibility = View.VISIBLE
                tvMileageInfo.visibility = View.VISIBLE
            } else {
                tvMileageNumber.visibility = View.GONE
                tvMileageInfo.visibility = View.GONE
            }
        } catch (e: Exception) {
            tvMileageInfo.visibility = View.GONE
            tvMileageNumber.visibility = View.GONE
        }

        // Builds class, then "-" and cabin name, then the cabin id in parentheses. For example,
        // class "A", name "B" and id "C" give "A-B(C)"; outside a Chinese locale the class is
        // skipped, giving "B(C)".
        val cabinTypeText = StringBuffer()
        if (!pelraVelModel.cabinClassName.isNullOrEmpty() && LocaleHelper.isChineseLocale()) {
            cabinTypeText.append(pelraVelModel.cabinClassName)
        }
        if (!pelraVelModel.cabinName.isNullOrEmpty()) {
            if (cabinTypeText.toString().isNotEmpty()) {
                cabinTypeText.append("-")
            }
            cabinTypeText.append(pelraVelModel.cabinName)
        }
        if (!pelraVelModel.newFFCabinId.isNullOrEmpty()) {
            cabinTypeText.append("(" + pelraVelModel.newFFCabinId + ")")
        }
        nameTextView.text = cabinTypeText.toString()

        // INVISIBLE keeps the view's space in the layout; the click listener below is set whether
        // or not it is visible.
        tvUseInstruction.setVisibility(if (pelraVelModel.isShowInstruction) View.VISIBLE else View.INVISIBLE)
        tvUseInstruction.setOnClickListener { v ->
            openCabinDetail(pelraVelModel, v)
        }
    }

    /**
     * An empty surplusTicket clears the count and shows the full label. Otherwise the count uses
     * one of two strings, chosen by PromotionTagChecker.isSpecialPromotion on classDesc. The click
     * listener is set in both cases, so a full row still leads to onRemindClick.
     */
    private fun bindSurplusTicket(
        model: TicketECabinModel,
        tvBookCabinFull: TextView,
        tvBookNumber: TextView,
        relaRemind: RelativeLayout,
        dataPosition: Int
    ) {
        if (model.surplusTicket.isNullOrEmpty()) {
            tvBookNumber.text = ""
            tvBookCabinFull.visibility = TextView.VISIBLE
        } else {
            val isSpecial = PromotionTagChecker.isSpecialPromotion(model.classDesc)
            if (isSpecial) {
                tvBookNumber.text = mContext.getString(R.string.string_yu_ci, model.surplusTicket)
            } else {
                tvBookNumber.text = mContext.getString(R.string.yu_zhang, model.surplusTicket)
            }
            tvBookCabinFull.visibility = TextView.GONE
        }

        relaRemind.setOnClickListener { _ ->
            onRemindClick(dataPosition, model)
        }
    }

    private fun onRemindClick(dataPosition: Int, pelraVelModel: TicketECabinModel) {
        // Stored before any dialog because showCabinSelectDialog reads the field, possibly only
        // later from the dialog callback.
        selectedPosition = dataPosition
        val remind = pelraVelModel.isRemind ?: ""

        // Only "1" shows remindMsg first and continues from its callback; any other value, null
        // included, goes straight to cabin selection.
        if ("1" == remind) {
            DialogAlert.showDialogWithCallback(
                mContext as AppCompatActivity,
                DialogModel(pelraVelModel.remindMsg ?: "")
            ) { showCabinSelectDialog() }
        } else {
            showCabinSelectDialog()
        }
    }

    private fun showCabinSelectDialog() {
        // Passes the whole data list and the selected index rather than a single model.
        TicketHelper.goToNextCabin(mContext as AppCompatActivity, data, selectedPosition, bannerDesc)
    }

    private fun showActivityNameDialog(model: TicketECabinModel.TicketNameModel, v: View) {
        val acivityDesc = model.acivityDesc
        // Nothing is shown for an empty description; the dialog title falls back to an empty
        // string.
        if (!acivityDesc.isNullOrEmpty()) {
            DialogAlert.showDialog(
                mContext as AppCompatActivity,
                DialogModel(acivityDesc, model.acivity_Name ?: "")
            )
        }
    }

    private fun openCabinDetail(pelraVelModel: TicketECabinModel, v: View) {
        TicketHelper.showCabinServiceConditions(mContext as AppCompatActivity,pelraVelModel)
    }

    fun setBannerData(desc: String?, bannerModelList: List<TicketECabinModel>) {
        // A null description becomes empty; replaceData swaps in the new list in place of the
        // current data.
        bannerDesc = desc ?: ""
        replaceData(bannerModelList)
    }

    fun setShowBegin(show: Boolean) {
        showBegin = show
    }


    /**
     * Click span for the refund "view details" link. It keeps the adapter so that it can reach
     * mContext when tapped, and a span built with enable false ignores taps.
     */
    class CabinDetailSpan(
        private val enable: Boolean,
        private val adapter: EPelraVelAdapter,
        private val pelraVelModel: TicketECabinModel
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (enable) {
                TicketHelper.showCabinServiceConditions(adapter.mContext as AppCompatActivity,pelraVelModel)
            }
        }
    }


}
