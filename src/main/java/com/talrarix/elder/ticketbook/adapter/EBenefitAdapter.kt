/*
 * Binds each BenefitCardModel to a card row showing the card name, order number, validity date and
 * either a coupon count or a card-type label. Before tinting, the card background is rebuilt from
 * a cached drawable state. This stops a recycled row from keeping the previous item's color.
 */
package com.talrarix.elder.ticketbook.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.widget.TextView
import com.talrarix.elder.R
import com.talrarix.elder.common.model.ticketbook.BenefitCardModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class EBenefitAdapter(list: List<BenefitCardModel>) :
    BaseQuickAdapter<BenefitCardModel, BaseViewHolder>(R.layout.item_ebenefit_card, list) {
    override fun convert(helper: BaseViewHolder, model: BenefitCardModel) {
        val tvCard = helper.getView<TextView>(R.id.tv_equity_card)
        val tvOrder = helper.getView<TextView>(R.id.tv_order_number)
        val tvValidity = helper.getView<TextView>(R.id.tv_validity)
        val tvNumberType = helper.getView<TextView>(R.id.tv_equity_number_type)

        var name = model.CARDNAME;
        var number: CharSequence = "";
        if (!model.couponList.isNullOrEmpty()) {
            // number holds the coupon count as text, for example "3" for three coupons. A null or
            // empty list leaves it empty, and the row then shows the entitlement_card label
            // instead of a count.
            number = "" + model.couponList!!.size;
        }

        //权益卡| 口袋福卡 硬编码颜色，进行还原
        val cardState = tvCard.getTag(R.id.tv_equity_card) as? Drawable.ConstantState
            ?: tvCard.background?.constantState?.also { tvCard.setTag(R.id.tv_equity_card, it) }
        // The first bind stores the view's original background ConstantState in the view's tag,
        // keyed by the view's own id. Every bind then creates a fresh mutated drawable from it, so
        // setColor below tints only this row's drawable and not one shared with other rows.
        tvCard.background = cardState?.newDrawable(tvCard.resources)?.mutate()
        // If the background is not a GradientDrawable, or BACKGROUND_COLOR is null or not a
        // parseable color, the exception is swallowed and the restored untinted background stays.
        try {
            val drawable: GradientDrawable = tvCard.background as GradientDrawable;
            drawable.setColor(Color.parseColor(model.BACKGROUND_COLOR));
        } catch (e: Exception) {
        }

        tvCard.text = name;
        tvOrder.text = "" + mContext.getString(R.string.order_number) + "  ${model.REGISTER_NUMBER}"

        tvValidity.text = mContext.getString(R.string.valid_until, "  ${model.CARD_END_TIME}")
        if (number.isEmpty()) {
            tvNumberType.text = mContext.getString(R.string.entitlement_card);
        } else {
            // The count is inserted into string_benefit_number and the result is parsed as HTML,
            // so markup in that resource takes effect.
            tvNumberType.text = Html.fromHtml(
                mContext.getString(
                    R.string.string_benefit_number,
                    number
                )
            );
        }
    }
}
