/*
 * Fills rows of item_benefit_dialog with one benefit card each. A row shows the card name,
 * registration number, end date and a background colour from the model. It also shows a line that
 * either gives the number of coupons the card offers or uses the no-cancel message. The
 * mileageMode flag, fixed at construction, decides whether that number comes from
 * couponMileageList or couponList.
 */
package com.zalnolia.talrarix.common.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.coupon.BenefitCardServiceModel;

import java.util.List;

public class DialogBenefitAdapter extends BaseQuickAdapter<BenefitCardServiceModel, BaseViewHolder> {
    private final boolean mileageMode;

    public DialogBenefitAdapter(@Nullable List<BenefitCardServiceModel> data, boolean mileageMode) {
        super(R.layout.item_benefit_dialog, data);
        this.mileageMode = mileageMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, BenefitCardServiceModel item) {
        TextView tvCardName = helper.getView(R.id.tv_card_name);
        TextView tvCardNum = helper.getView(R.id.tv_card_num);
        TextView tvValidTime = helper.getView(R.id.tv_valid_time);
        TextView tvBenefitDesc = helper.getView(R.id.tv_benefit_desc);

        //  数据初始化
        String cardName = StringUtils2.toSafeString(item.CARDNAME);

        // benefitNum stays empty when ListUtils.isNotEmpty reports the chosen list empty.
        // Otherwise it holds the size as text: three coupons give "3", which picks the
        // dialog_benefit_able message below.
        boolean notEmpty;
        List couponList;
        if (mileageMode) {
            couponList = item.couponMileageList;
        } else {
            couponList = item.couponList;
        }
        notEmpty = ListUtils.isNotEmpty(couponList);
        String benefitNum = "";
        if (notEmpty) {
            benefitNum += couponList.size();
        }

        //  卡颜色渲染
        Drawable drawable = tvCardName.getBackground();
        // The cast and the colour parse share one try. If the background is not a
        // GradientDrawable, or BACKGROUND_COLOR is not a string Color.parseColor accepts, the
        // exception is swallowed and the card keeps its current background colour.
        try {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            gradientDrawable.setColor(Color.parseColor(item.BACKGROUND_COLOR));
        } catch (Exception e) {
        }

        tvCardName.setText(cardName);
        tvCardNum.setText(mContext.getString(R.string.dialog_benefit_card_num) + "  " + item.REGISTER_NUMBER);
        // The two leading spaces are part of the format argument, so they appear where the
        // string's placeholder sits, not before the label.
        tvValidTime.setText(mContext.getString(R.string.dialog_benefit_valid_time, "  " + item.CARD_END_TIME));

        // An empty benefitNum means no coupons, so the plain no-cancel text is shown. Otherwise
        // the count is formatted into an HTML string and rendered with Html.fromHtml.
        if (TextHelper.isBlankOrNull(benefitNum)) {
            tvBenefitDesc.setText(mContext.getString(R.string.dialog_benefit_no_cancel));
        } else {
            tvBenefitDesc.setText(Html.fromHtml(mContext.getString(R.string.dialog_benefit_able, benefitNum)));
        }
    }
}
