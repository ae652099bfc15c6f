/*
 * Bottom sheet that summarises a baggage order before it is submitted. The constructor only stores
 * the fees, count, optional coupon, total, submit flag and listener. prepareContent runs after the
 * views are bound and writes these values into rows: each fee line is a prefix string plus the
 * fee, 'x' and the count; a coupon row appears only when a coupon is given; and the total goes
 * into both the pay-fee row and the price text. The submit button calls the listener and then
 * dismisses, while the close icon and the order-details text only dismiss.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

public class BaggageHomeConfirmDetailDialog extends BaseBottomSheet {

    /**
     * feeA and feeB are shown exactly as given, with no number formatting.
     */
    String feeA;
    String feeB;
    int baggageCount;
    @Nullable
    CouponServiceUseableModel coupon;
    String totalFee;
    OnSubmitListener listener;
    /**
     * Applied to the submit button's enabled state in prepareContent. This class does not change
     * it afterwards.
     */
    private boolean submitEnabled;
    @BindView(R.id.tl_fee_a)
    TitleContentLayout tl_fee_a;
    @BindView(R.id.tl_fee_b)
    TitleContentLayout tl_fee_b;
    @BindView(R.id.tl_baggage_count)
    TitleContentLayout tl_baggage_count;
    @BindView(R.id.tl_pay_fee)
    TitleContentLayout tl_pay_fee;
    @BindView(R.id.tl_coupon)
    TitleContentLayout tl_coupon;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_title)
    MarqueeTextView tv_title;
    @BindView(R.id.tv_order_details)
    TextView tv_order_details;
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;

    public BaggageHomeConfirmDetailDialog(@NonNull AppCompatActivity activity, String feeA, String feeB, int baggageCount, CouponServiceUseableModel coupon, String totalFee, boolean submitEnabled, OnSubmitListener listener) {
        super(activity);
        this.feeA = feeA;
        this.feeB = feeB;
        this.baggageCount = baggageCount;
        this.coupon = coupon;
        this.totalFee = totalFee;
        this.submitEnabled = submitEnabled;
        this.listener = listener;
    }

    @Override
    public boolean shouldShowTitle() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return 2131559038;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void prepareContent() {
        tv_tag.setText(2131820897);
        tv_seat_chose_book_submit.setText(2131820932);
        tv_order_details.setVisibility(View.VISIBLE);
        tv_order_details.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131234093, 0);
        tv_order_details.setVisibility(View.VISIBLE);
        tv_order_details.setText(activity.getString(2131822195));
        tv_title.setText(activity.getString(2131822093));
        // For example, feeA "20" with baggageCount 3 gives the prefix string followed by 20x3. The
        // product itself is not computed here.
        tl_fee_a.setContentText(activity.getString(2131825332) + feeA + "x" + baggageCount);
        // A blank or null feeB, or one that contentEquals3 matches with "0", hides the second fee
        // row instead of showing a zero line.
        if (TextHelper.isBlankOrNull(feeB) || TextHelper.contentEquals3(feeB, "0")) {
            tl_fee_b.setVisibility(View.GONE);
        } else {
            tl_fee_b.setVisibility(View.VISIBLE);
            tl_fee_b.setContentText(activity.getString(2131825332) + feeB + "x" + baggageCount);
        }
        // The count is turned into text and passed as a format argument to the string resource.
        tl_baggage_count.setContentText(activity.getString(2131822875, String.valueOf(baggageCount)));

        if (coupon == null) tl_coupon.setVisibility(View.GONE);
        else {
            tl_coupon.setVisibility(View.VISIBLE);
            tl_coupon.setTitleText(coupon.couponType);
            String content;
            // A once coupon shows a fixed resource string instead of an amount. Other coupons show
            // the prefix string, a space and couponAmount. Both forms start with a minus sign.
            if (coupon.isOnceCoupon()) content = "-" + getContext().getString(2131825172);
            else content = "-" + getContext().getString(2131825332) + " " + coupon.couponAmount;
            tl_coupon.setContentText(content);
        }
        // totalFee is displayed as passed. It is not derived here from the fees, the count or the
        // coupon.
        tl_pay_fee.setContentText(activity.getString(2131825332) + totalFee);
        tv_price.setText(activity.getString(2131825332) + totalFee);
        // While this is false the button takes no clicks, so onSubmit cannot run.
        tv_seat_chose_book_submit.setEnabled(submitEnabled);
    }

    @OnClick({R.id.tv_seat_chose_book_submit, R.id.tv_order_details, R.id.iv_close})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_seat_chose_book_submit:
                // The listener is optional, and the sheet is dismissed either way.
                if (listener != null) listener.onSubmit();
                dismiss();
                break;
            case R.id.iv_close:
            case R.id.tv_order_details:
                dismiss();
                break;
        }
    }

    public interface OnSubmitListener {
        void onSubmit();
    }

}
