/*
 * Bottom sheet that shows a check-in fee, any coupon deduction and the resulting price, then
 * reports a confirmed submit to a listener. The constructor only stores the passenger, the coupon
 * and three flags. prepareContent reads them to fill the bound views. Clicks arrive in
 * onViewClick: the details view only dismisses, while submit calls ConfirmListener.onConfirm and
 * then dismisses. setConfirmListener returns the dialog, so it can be chained before showing.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

import app.user.UserSession;

public class CheckInBigSpaceOrderConfirmDialog extends BaseBottomSheet {

    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;
    @BindView(R.id.tv_order_details)
    TextView tv_order_details;
    @BindView(R.id.tv_seat_chose_fee)
    AirHtmlTextView tv_seat_chose_fee;
    @BindView(R.id.tv_seat_chose_coupon_fee)
    AirHtmlTextView tv_seat_chose_coupon_fee;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_seat_chose_free)
    View tv_seat_chose_free;
    @BindView(R.id.tv_mileage_less)
    TextView tv_mileage_less;
    @BindView(R.id.tv_tag)
    TextView tv_tag;

    private CheckInPersonModel checkInPerson;
    /**
     * When true, the fee, price and tag texts use b_price with the string resource placed before
     * it. When false, they use mileage with another string placed after it.
     */
    private boolean isMileageMode;
    /**
     * Sets the submit view's initial enabled state and also gates the click in onViewClick.
     */
    private boolean submitEnabled;
    /**
     * When false, prepareContent shows the session-mileage line and disables submit, whatever
     * submitEnabled is.
     */
    private boolean hideMileageLess;
    private ConfirmListener listener;
    /**
     * Null means no coupon. In that case the coupon row is hidden and the full fee becomes the
     * price.
     */
    private CouponServiceUseableModel couponModel;

    public CheckInBigSpaceOrderConfirmDialog(@NonNull AppCompatActivity activity,
                                             CheckInPersonModel checkInPerson,
                                             CouponServiceUseableModel couponModel,
                                             boolean isMileageMode,
                                             boolean submitEnabled,
                                             boolean hideMileageLess) {
        super(activity);
        this.checkInPerson = checkInPerson;
        this.isMileageMode = isMileageMode;
        this.submitEnabled = submitEnabled;
        this.hideMileageLess = hideMileageLess;
        this.couponModel = couponModel;
    }

    @Override
    protected int getLayoutResId() {
        return 2131559196;
    }

    @Override
    protected int getTitleResId() {
        return 2131822093;
    }

    @Override
    protected void prepareContent() {
        tv_order_details.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131234093, 0);
        tv_order_details.setVisibility(View.VISIBLE);
        tv_order_details.setText(activity.getString(2131822195));

        tv_seat_chose_book_submit.setEnabled(submitEnabled);
        tv_seat_chose_fee.setTextTitle(getContext().getString(2131823811));
        // The price below is worked out per coupon case, while the fee row is filled afterwards
        // the same way in every case.
        if (couponModel == null) {
            tv_seat_chose_coupon_fee.setVisibility(View.GONE);
            if (isMileageMode) {
                tv_price.setText(getContext().getString(2131825332) + checkInPerson.b_price);
            } else {
                tv_price.setText(checkInPerson.mileage + getContext().getString(2131823030));
            }
        } else {
            tv_seat_chose_coupon_fee.setVisibility(View.VISIBLE);
            tv_seat_chose_coupon_fee.setTextTitle(couponModel.couponType);
            // With additionalServiceTimeFlag set, the price shows zero in either mode, and the
            // coupon row shows a fixed string instead of an amount.
            if (couponModel.additionalServiceTimeFlag) {
                tv_seat_chose_coupon_fee.setTextContent(getContext().getString(2131823280));
                if (isMileageMode) {
                    tv_price.setText(getContext().getString(2131825332) + "0");
                } else {
                    tv_price.setText("0" + getContext().getString(2131823030));
                }
            } else{
                if (isMileageMode) {
                    // Both strings go through TextHelper.toInt and the result is clamped at zero.
                    // For example, b_price "300" and couponAmount "50" give 250, while "300" and
                    // "500" give -200, which becomes 0.
                    int price = TextHelper.toInt(checkInPerson.b_price) - TextHelper.toInt(couponModel.couponAmount);
                    if (price < 0) {
                        price = 0;
                    }
                    tv_price.setText(getContext().getString(2131825332) + price);
                } else {
                    // Outside mileage mode, any coupon makes the shown price zero, whatever its
                    // amount.
                    tv_price.setText("0" + getContext().getString(2131823030));
                }
                tv_seat_chose_coupon_fee.setTextContent(getContext().getString(2131825332) + couponModel.couponAmount);
            }
        }
        // The fee row and the tag follow the same mode split as the price, independent of the
        // coupon.
        if (isMileageMode) {
            tv_tag.setText(activity.getString(2131820897));
            tv_seat_chose_fee.setTextContent(getContext().getString(2131825332) + checkInPerson.b_price);
        } else {
            tv_seat_chose_fee.setTextContent(checkInPerson.mileage + getContext().getString(2131823030));
            tv_tag.setText(activity.getString(2131826086));
        }
        if (hideMileageLess) {
            tv_mileage_less.setVisibility(View.GONE);
        } else {
            // The session mileage is formatted into the string, and the next two lines override
            // the submitEnabled state set earlier in this method.
            tv_mileage_less.setText(getContext().getString(2131821185, UserSession.getMileage()));
            tv_mileage_less.setVisibility(View.VISIBLE);
            tv_seat_chose_book_submit.setText(getContext().getString(2131823021));
            tv_seat_chose_book_submit.setEnabled(false);
        }
    }

    public CheckInBigSpaceOrderConfirmDialog setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick({R.id.tv_seat_chose_book_submit, R.id.tv_order_details})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_details:
                dismiss();
                break;
            case R.id.tv_seat_chose_book_submit:
                // This check reads the constructor flag, not the view's enabled state.
                if (!submitEnabled) {
                    return;
                }
                // The listener is optional. Without one, submit only dismisses.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
