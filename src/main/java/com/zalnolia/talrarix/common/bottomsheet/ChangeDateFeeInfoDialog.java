/*
 * Bottom sheet summarizing the cost of a date change: the fare difference, the reissue fee, an
 * optional coupon deduction and the resulting total. prepareContent uses the travel model to pick
 * the kind of change and the display units, the check-price model for the amounts, and the
 * optional coupon model to decide what the total shows and whether the coupon rows appear. The
 * confirm view's enabled state comes from the constructor flag. Pressing confirm notifies a
 * listener set through the chainable setter and then dismisses, while the details view only
 * dismisses.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.PriceFormatter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

public class ChangeDateFeeInfoDialog extends BaseBottomSheet {

    private OnSubmitListener    submitListener;
    private ChangeDateTravelModel travelModel;
    private ChangeDateCheckPriceModel checkPriceModel;
    /**
     * May be null; null hides the three coupon views and makes the total the full penalty.
     */
    private CouponServiceUseableModel couponModel;
    private boolean                   submitEnabled;

    @BindView(R.id.tv_change_date_diff_fee)
    TextView tv_change_date_diff_fee;
    @BindView(R.id.tv_change_date_shouxu_fee)
    TextView tv_change_date_shouxu_fee;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView     tv_seat_chose_book_submit;
    @BindView(R.id.tv_order_details)
    TextView     tv_order_details;
    @BindView(R.id.tv_change_date_shouxu_coupon_tag)
    TextView tv_change_date_shouxu_coupon_tag;
    @BindView(R.id.tv_change_date_shouxu_coupon)
    TextView tv_change_date_shouxu_coupon;
    @BindView(R.id.tv_change_date_coupon_title)
    View     tv_change_date_coupon_title;


    public ChangeDateFeeInfoDialog(@NonNull AppCompatActivity activity,
                                   ChangeDateTravelModel travelModel,
                                   ChangeDateCheckPriceModel checkPriceModel,
                                   CouponServiceUseableModel couponModel,
                                   boolean submitEnabled) {
        super(activity);
        this.travelModel = travelModel;
        this.checkPriceModel = checkPriceModel;
        this.submitEnabled = submitEnabled;
        this.couponModel = couponModel;
    }


    @Override
    protected void prepareContent() {

        tv_seat_chose_book_submit.setText(activity.getString(R.string.confirm_change));
        tv_tag.setText(activity.getString(R.string.travel_service_fee));
        tv_order_details.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_travel_detail, 0);
        tv_order_details.setVisibility(View.VISIBLE);
        tv_order_details.setText(activity.getString(R.string.change_date_order_detail));
        // Coupon branch: the total depends on whether the change is an upgrade and, if so, whether
        // that upgrade uses a voucher.
        if (couponModel != null) {
            // An upgrade paid by voucher forces the total to the currency prefix plus "0" and
            // shows the once-coupon text in the coupon row.
            if (travelModel.isUpgrade() && travelModel.isUpgradeVoucher()){
                tv_price.setText(getContext().getString(R.string.less_prefix_rmb)+"0");
                tv_change_date_shouxu_coupon.setText(R.string.change_date_once_coupon);
            } else {
                if (!travelModel.isUpgrade()) {
                    // rePrice is the amount the check-price model deducts for this coupon, and the
                    // total is the penalty minus it; since rePrice is a double the result prints
                    // as a double, e.g. penalty 200 and rePrice 50 give the prefix followed by
                    // "150.0".
                    double rePrice = checkPriceModel.deductionReissueFee(couponModel);
                    tv_price.setText(getContext().getString(R.string.less_prefix_rmb)+(checkPriceModel.getPenalty() - rePrice));
                    // A once coupon is shown by its label; any other coupon shows rePrice through
                    // formatRmbGlobal with "-" and 1.0F as arguments.
                    if (couponModel.isOnceCoupon()) {
                        tv_change_date_shouxu_coupon.setText(R.string.change_date_once_coupon);
                    } else {
                        tv_change_date_shouxu_coupon.setText(PriceFormatter.formatRmbGlobal(rePrice,"-",1.0F));
                    }
                } else {
                    // An upgrade without a voucher also shows a zero total whenever a coupon is
                    // present, and uses the once-coupon label.
                    tv_price.setText(getContext().getString(R.string.less_prefix_rmb)+"0");
                    tv_change_date_shouxu_coupon.setText(R.string.change_date_once_coupon);
                }
            }
            // The coupon's couponType text labels the row; this is the only branch that makes the
            // three coupon views visible.
            tv_change_date_shouxu_coupon_tag.setText(couponModel.couponType);
            tv_change_date_shouxu_coupon_tag.setVisibility(View.VISIBLE);
            tv_change_date_shouxu_coupon.setVisibility(View.VISIBLE);
            tv_change_date_coupon_title.setVisibility(View.VISIBLE);
        } else {
            // Without a coupon the total is the full penalty; when isZaldaRix is true it goes
            // through the mileage formatter after an int cast that drops any fraction, e.g. 99.9
            // becomes 99.
            if (travelModel.isZaldaRix()) {
                tv_price.setText(PriceFormatter.formatMileageGlobal((int) checkPriceModel.getPenalty(),"",1.0F));
            } else {
                tv_price.setText(activity.getString(R.string.less_prefix_rmb)
                        + checkPriceModel.getPenalty());
            }
            // GONE rather than INVISIBLE, so the hidden coupon rows take no space in the layout.
            tv_change_date_shouxu_coupon_tag.setVisibility(View.GONE);
            tv_change_date_shouxu_coupon.setVisibility(View.GONE);
            tv_change_date_coupon_title.setVisibility(View.GONE);
        }
        // Fare difference follows the same unit rule: the string-based mileage formatter when
        // isZaldaRix is true, otherwise the currency prefix plus the raw value.
        if (travelModel.isZaldaRix()) {
            tv_change_date_diff_fee.setText(PriceFormatter.formatMileageFromStringGlobal(checkPriceModel.getDifferFare(),"",1.0F));
        } else {
            tv_change_date_diff_fee.setText(activity.getString(R.string.less_prefix_rmb)
                    + checkPriceModel.getDifferFare());
        }
        // The reissue fee is shown in currency in every case, never in mileage, and without the
        // coupon deduction applied.
        tv_change_date_shouxu_fee.setText(activity.getString(R.string.less_prefix_rmb)
                + checkPriceModel.getReissueFee());
        // Only the constructor flag sets this; none of the amounts above affect it.
        tv_seat_chose_book_submit.setEnabled(submitEnabled);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_change_date_fee_info;
    }

    @Override
    protected int getTitleResId() {
        // Returns 0 for no title resource, paired with shouldShowTitle returning false below.
        return 0;
    }

    @Override
    public boolean shouldShowTitle() {
        return false;
    }

    public ChangeDateFeeInfoDialog setOnSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
        return this;
    }

    /**
     * Submit notifies the listener, if one is set, before dismissing; the details view dismisses
     * without notifying anyone.
     */
    @OnClick({R.id.tv_seat_chose_book_submit, R.id.tv_order_details})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_seat_chose_book_submit:
                if (submitListener != null) {
                    submitListener.onSubmit();
                }
                dismiss();
                break;
            case R.id.tv_order_details:
                dismiss();
                break;
        }
    }

    public interface OnSubmitListener {
        void onSubmit();
    }
}
