/*
 * Lists ticket coupons with single selection, held in each item's isSelected flag ("1" or "0").
 * Binding draws the benefit amount, the type title and the select mark. A selected row records its
 * adapter position in selectedPosition and reports its couponType to the listener. Tapping an
 * unselected row sets that item's flag to "1", resets the row at the recorded position to "0" and
 * redraws the whole list. During that redraw the new row records its own position. The detail link
 * opens the coupon details screen, and setAdditionalService changes both the amount text and the
 * conversion passed to that screen.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.CouponClassUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.ticket_book.TicketCouponModel;
import com.zalnolia.talrarix.personcenter.coupon.activity.CouponDetailsActivity;

import java.math.BigDecimal;
import java.util.List;

public class TicketCouponAdapter extends BaseQuickAdapter<TicketCouponModel, BaseViewHolder> {
    private Activity activity;
    private CouponSelectListener listener;
    /**
     * This is the adapter position of the last selected row bound, or -1 before any has been
     * bound. Only convert assigns it, so it can lag behind flag changes made elsewhere.
     */
    public int selectedPosition = -1;
    /**
     * When true, non-discount coupons show their time-lag text in place of the amount, and the
     * details screen receives this flag.
     */
    private boolean additionalService;


    public TicketCouponAdapter(Activity activity, @Nullable List<TicketCouponModel> data, CouponSelectListener listener) {
        super(R.layout.item_ticket_coupon, data);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, TicketCouponModel item) {
        TextView tvBenefitPrice = holder.getView(R.id.tv_benefit_price);
        TextView tvCouponName = holder.getView(R.id.tv_coupon_name);
        TextView tvCouponType = holder.getView(R.id.tv_coupon_type);
        TextView tvCouponDate = holder.getView(R.id.tv_coupon_date);
        TextView tvCouponDetail = holder.getView(R.id.tv_coupon_detail);
        TextView tvSelect = holder.getView(R.id.tv_select);
        TextView tvDiscountType = holder.getView(R.id.tv_discount_type);
        tvCouponType.setText(item.couponType);
        tvCouponName.setText(item.couponUserLimitDesc);
        String couponDate = item.validStartDate + " " + activity.getString(R.string.to) + " " + item.validEndDate;
        tvCouponDate.setText(couponDate);

        // A worked example: couponAmount 0.15 gives decimal2 = 0.85. English and Korean locales
        // compute 100 - 85 = 15, then 1500 / 100 = 15, giving "15%". Other locales compute 0.85 *
        // 10 and show "8.5" before the discount unit. Dividing by 100 always terminates, so divide
        // without a rounding mode cannot throw.
        if (item.isDiscountCoupon()) {
            BigDecimal decimal1 = new BigDecimal(StringUtils2.toDisplayNumber(item.couponAmount));
            BigDecimal decimal2 = BigDecimal.ONE.subtract(decimal1);
            String discount;
            if (LocaleUtils.isEnglishLocale() || LocaleUtils.isKoreanLocale()) {
                BigDecimal decimal3 = new BigDecimal("100");
                discount = decimal3.subtract(decimal3.multiply(decimal2))
                        .multiply(decimal3)
                        .divide(decimal3)
                        .stripTrailingZeros()
                        .toPlainString() + "%";
            } else {
                discount = decimal2.multiply(new BigDecimal("10")).stripTrailingZeros().toPlainString();
            }

            // The first format argument is left empty for discount coupons. The unit string is
            // appended to the number, not passed separately.
            String discountTxt = "";
            String tv = String.format(activity.getString(R.string.ticket_discount_coupon), discountTxt, discount + activity.getString(R.string.discount_unit));
            tvBenefitPrice.setText(Html.fromHtml(tv));
        } else if (additionalService) {
            // A non-blank time lag replaces the currency and amount. A blank one falls back to the
            // same currency-and-amount text as a plain coupon.
            String lagStr = item.additionalServiceTimeLag;
            if (!TextHelper.isBlankOrNull(lagStr)) {
                String tv = String.format(activity.getString(R.string.ticket_discount_coupon), "", lagStr);
                tvBenefitPrice.setText(Html.fromHtml(tv));
            } else {
                String tv = String.format(activity.getString(R.string.ticket_discount_coupon), activity.getString(R.string.RMB), item.couponAmount);
                tvBenefitPrice.setText(Html.fromHtml(tv));
            }
        } else {
            String deductionAmount = String.format(activity.getString(R.string.ticket_discount_coupon), activity.getString(R.string.RMB), item.couponAmount);
            tvBenefitPrice.setText(Html.fromHtml(deductionAmount));
        }
        if (item.isCouponService()) {
            tvDiscountType.setText(mContext.getString(R.string.ticket_service_coupon));
        } else {
            tvDiscountType.setText(CouponClassUtils.getClassTitleRes(item.productType));
        }
        // The listener fires on every bind of the selected row, including each redraw after
        // clearSelection, so it can receive the same couponType more than once.
        if (TextHelper.contentEquals3(item.isSelected, "1")) {
            tvSelect.setSelected(true);
            selectedPosition = holder.getAdapterPosition();

            if (listener != null) {
                listener.onCouponSelected(item.couponType);
            }
            // The accessibility description follows the selected state, so screen readers announce
            // the change.
            tvSelect.setContentDescription("已选中");
            // Tapping the mark of the selected row does nothing. A tap on the row itself also
            // reaches selectCoupon, which returns early for an item already selected.
            tvSelect.setOnClickListener(TicketCouponAdapter::onSelectedClick);
        } else {
            tvSelect.setSelected(false);
            tvSelect.setContentDescription("未选中");
            tvSelect.setOnClickListener(view -> selectCoupon(item, view));
        }

        // The whole row selects the coupon as well as the mark.
        holder.itemView.setOnClickListener(view -> selectCoupon(item, view));
        tvCouponDetail.setOnClickListener(view -> showCouponDetails(item, view));
    }

    /**
     * Takes effect on the next bind only. It does not redraw the list by itself.
     */
    public void setAdditionalService(boolean additionalService) {
        this.additionalService = additionalService;
    }

    /**
     * 已选中的点击事件，不做处理
     */
    private static void onSelectedClick(View view) {
    }


    /**
     * 选择优惠券
     */
    private void selectCoupon(TicketCouponModel item, View view) {
        // The new item is flagged before the old one is cleared. clearSelection resets only the
        // row at the recorded position and then redraws, and the redraw moves selectedPosition to
        // the new row.
        if (TextHelper.contentEquals3(item.isSelected, "1")) {
            return;
        }
        item.isSelected = "1";
        clearSelection();
    }

    /**
     * 显示优惠券详情
     */
    private void showCouponDetails(TicketCouponModel item, View view) {
        CouponDetailsActivity.start(activity, item.convertCouponModel(additionalService), 1);
    }

    /**
     * When called from outside with no new item flagged, the recorded row is set to "0" but
     * selectedPosition keeps its old value until another selected row is bound.
     */
    public void clearSelection() {
        if (selectedPosition >= 0) {
            getData().get(selectedPosition).isSelected = "0";
        }
        notifyDataSetChanged();
    }


    /**
     * 优惠券选中回调
     */
    public interface CouponSelectListener {
        /**
         * Receives the couponType field of the item bound as selected.
         */
        void onCouponSelected(String couponCode);
    }
}
