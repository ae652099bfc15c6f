/*
 * Lists coupons with single selection kept in the data itself as isSelected "1" or "0". A tap
 * marks its item "1" and calls clearSelect, which resets the previously bound selected item and
 * redraws the list. During that redraw, the row marked "1" records its position and reports its
 * couponType to listener. The amount column shows a discount, a service time lag or a money
 * amount, depending on the coupon kind and isServiceMode.
 */
package com.talrarix.elder.ticketbook.adapter

import android.text.Html
import android.widget.TextView
import app.util.CouponClassUtils
import com.talrarix.elder.R
import com.talrarix.elder.common.model.ticketbook.TicketCouponModel
import com.talrarix.elder.person_center.coupon.activity.ECouponDetailsActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.math.BigDecimal

/**
 * @description: 优惠券
 */
class ECouponAdapter(
    list: List<TicketCouponModel>,
    private var isServiceMode: Boolean,
    private val listener: (String) -> Unit
) : BaseQuickAdapter<TicketCouponModel, BaseViewHolder>(R.layout.item_eticket_coupon, list) {

    /**
     * This is the adapter position of the row most recently bound as selected, and it is -1 until
     * such a row is bound. It changes only in convert, so it follows what was drawn rather than
     * what was tapped.
     */
    private var lastSelPosition = -1

    /**
     * The tapped item is already "1" when this runs, so resetting only the old position leaves
     * exactly one selected item after the redraw.
     */
    fun clearSelect() {
        if (lastSelPosition >= 0) {
            data[lastSelPosition].isSelected = "0"
        }
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, model: TicketCouponModel) {
        val tvCouponMoney = helper.getView<TextView>(R.id.tv_coupon_money)
        val tvCouponUser = helper.getView<TextView>(R.id.tv_coupon_user)
        val tvCouponName = helper.getView<TextView>(R.id.tv_coupon_name)
        val tvCouponTime = helper.getView<TextView>(R.id.tv_coupon_time)
        val tvUseRules = helper.getView<TextView>(R.id.tv_use_rules)
        val tvSelected = helper.getView<TextView>(R.id.tv_selected)
        val tvCouponTypeDesc = helper.getView<TextView>(R.id.tv_coupon_type_desc)

        tvCouponName.text = model.couponType
        tvCouponUser.text = model.couponUserLimitDesc
        tvCouponTime.text = "${model.validStartDate} ${mContext.getString(R.string.to)} ${model.validEndDate}"

        val isDiscount = model.isDiscountCoupon()
        if (isDiscount) {
            // A null or empty amount counts as "0" and shows as 10. A non-numeric string makes
            // BigDecimal throw. Trace for "0.85": 1 - 0.85 = 0.15, then 0.15 × 10 = 1.50, and
            // stripping zeros gives 1.5.
            val amount = if (model.couponAmount.isNullOrEmpty()) "0" else model.couponAmount
            val couponAmount = BigDecimal(amount)
            // 1 - 实际折扣
            val discount = BigDecimal.ONE.subtract(couponAmount)
            // 实际折扣 * 10
            val mutiplyResult =
                discount.multiply(BigDecimal.TEN).stripTrailingZeros()
            // toPlainString avoids the exponent form that stripTrailingZeros can produce. For
            // example, 10 strips to 1E+1 but prints as "10".
            val showDiscount = mutiplyResult.toPlainString()

            tvCouponMoney.text = Html.fromHtml(
                mContext.getString(
                    R.string.string_small_two,
                    "",
                    showDiscount + mContext.getString(R.string.string_discount)
                )
            )
        } else {
            // Non-discount coupons show additionalServiceTimeLag in service mode. Otherwise they
            // show the currency symbol followed by couponAmount.
            if (isServiceMode) {
                tvCouponMoney.text = Html.fromHtml(
                    mContext.getString(
                        R.string.string_small_two, "",
                        model.additionalServiceTimeLag
                    )
                )
            } else {
                tvCouponMoney.text = Html.fromHtml(
                    mContext.getString(
                        R.string.string_small_two,
                        mContext.getString(R.string.string_rmb),
                        model.couponAmount
                    )
                )
            }
        }

        // Service coupons get a fixed additional-service label. All other coupons take their title
        // from productType.
        if (model.isCouponService()) {
            tvCouponTypeDesc.setText(mContext.getString(R.string.additional_service_class))
        } else {
            tvCouponTypeDesc.setText(
                CouponClassUtils.getClassTitleRes(model.productType)
            )
        }

        if (model.isSelected == "1") {
            tvSelected.isSelected = true
            // This runs on every bind of the selected row, including rebinds while scrolling, so
            // listener can receive the same couponType many times.
            lastSelPosition = helper.adapterPosition
            listener.invoke(model.couponType?.toString() ?: "")
            tvSelected.contentDescription = "已选中"

        } else {
            tvSelected.isSelected = false
            tvSelected.contentDescription = "未选中"
        }

        //点击优惠券
        helper.itemView.setOnClickListener {
            // Tapping the row that is already selected changes nothing and triggers no redraw.
            if (model.isSelected == "1") return@setOnClickListener
            model.isSelected = "1"
            //清空其他卡的选中状态
            clearSelect()
        }

        //使用须知
        tvUseRules.setOnClickListener {
            // Opens the detail page with the model converted according to the current
            // isServiceMode.
            ECouponDetailsActivity.show(mContext, model.convertCouponModel(isServiceMode), 1)
        }
    }

    //选中item 位置
    fun getSelectedPosition(): Int = lastSelPosition
}
