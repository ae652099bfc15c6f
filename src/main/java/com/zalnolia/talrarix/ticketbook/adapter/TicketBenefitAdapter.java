/*
 * Binds each benefit card to a row showing its name on a coloured chip, its registration number,
 * its end date and a count of its coupons. The chip colour comes from the model's colour string. A
 * missing or unparseable colour leaves the chip with the colour from the layout. The coupon count
 * picks between a fixed zero-benefit text and an HTML-formatted count text.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ticket_book.BenefitCardModel;

import java.util.List;

public class TicketBenefitAdapter extends BaseQuickAdapter<BenefitCardModel, BaseViewHolder> {

    public TicketBenefitAdapter(@Nullable List<BenefitCardModel> data) {
        super(R.layout.item_order_benefit_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BenefitCardModel item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvCardNum = helper.getView(R.id.tv_card_num);
        TextView tvValidDate = helper.getView(R.id.tv_valid_date);
        TextView tvBenefitNum = helper.getView(R.id.tv_benefit_num);

        String name = StringUtils2.toSafeString(item.getCARDNAME());
        // The count is kept as a string. It is empty when ListUtils reports no coupons, which
        // later selects the zero-benefit text. Three coupons give "3".
        String benefitNum = ListUtils.isNotEmpty(item.getCouponList()) ? item.getCouponList().size() + "" : "";
        try {
            // The cast fails if the layout background is not a GradientDrawable. Color.parseColor
            // throws on a null or malformed colour string. In both cases the catch leaves the
            // background unchanged.
            GradientDrawable background = (GradientDrawable) tvName.getBackground();
            // mutate() gives this row's chip its own state, so other rows keep their colours.
            background.mutate();
            background.setColor(Color.parseColor(item.getBACKGROUND_COLOR()));
        } catch (Exception ignored) {}
        tvName.setText(name);
        String cardNum = mContext.getString(R.string.card_num) + "  " + item.getREGISTER_NUMBER();
        tvCardNum.setText(cardNum);
        // The valid_date resource is a format string, and its argument carries the two leading
        // spaces together with the end time.
        String validDate = mContext.getString(R.string.valid_date, "  " + item.getCARD_END_TIME());
        tvValidDate.setText(validDate);
        // The string resource with the count is parsed as HTML, so markup in it can style the
        // number. The zero-benefit text is set as plain text.
        if (TextHelper.isBlankOrNull(benefitNum)) {
            tvBenefitNum.setText(mContext.getString(R.string.ticket_book_0_benefit));
        } else {
            String tvBenefit = mContext.getString(R.string.ticket_book_n_benefit, benefitNum);
            tvBenefitNum.setText(Html.fromHtml(tvBenefit));
        }
    }

}
