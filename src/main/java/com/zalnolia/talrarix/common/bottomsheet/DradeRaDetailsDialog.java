/*
 * Shows a bottom sheet summarising a lounge payment: the fee, an optional coupon row and the
 * amount to pay, with a submit button and an order-details link. The constructor that is called
 * fixes `type`, and prepareContent branches on it. Type 1 works out the coupon row and the payable
 * amount from a CouponServiceUseableModel. Type 2 shows price and coupon text exactly as the
 * caller passed them. The submit button reports a confirm through the optional DradeRaListener and
 * closes the sheet; the details link only closes it.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

import coupon2.CouponUtils;

public class DradeRaDetailsDialog extends BaseBottomSheet {

    @BindView(R.id.tv_dialog_sheet_checkin_title)
    TextView tv_dialog_sheet_checkin_title;
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_pay_lounge_fee)
    AirHtmlTextView tv_pay_lounge_fee;
    @BindView(R.id.tv_pay_lounge_coupon)
    AirHtmlTextView tv_pay_lounge_coupon;
    @BindView(R.id.tv_order_details)
    TextView tv_order_details;

    private DradeRaListener listener;
    /**
     * Selects the prepareContent branch: 1 for the coupon-model constructor, 2 for the
     * pre-formatted one. No other value is ever assigned.
     */
    int type = 1;
    private String fee;
    private String price;
    /**
     * Read only in type 1, where null hides the coupon row and the full fee is shown as the price.
     */
    private CouponServiceUseableModel coupon;
    private String couponTitle;
    private String couponContent;
    /**
     * Applied to the submit button in both branches; a disabled view does not deliver clicks, so
     * onPayConfirm cannot fire.
     */
    private boolean enabled;

    @Override
    protected int getLayoutResId() {
        return R.layout.page_unpay_lounge;
    }

    @Override
    public void applyTitle() {
        tv_dialog_sheet_checkin_title.setText(R.string.lounge_payment_title);
    }

    @Override
    protected int getTitleResId() {
        return 2131823039;
    }


    /**
     * Type 1: the payable amount is derived later from fee and coupon, so price, couponTitle and
     * couponContent stay null.
     */
    public DradeRaDetailsDialog(@NonNull AppCompatActivity activity, String fee, CouponServiceUseableModel coupon, boolean enabled) {
        super(activity);
        this.type = 1;
        this.fee = fee;
        this.enabled = enabled;
        this.coupon = coupon;
    }

    /**
     * Type 2: price is shown without any calculation, and the coupon fields are plain display
     * text.
     */
    public DradeRaDetailsDialog(@NonNull AppCompatActivity activity, String fee, String price
            , String couponTitle, String couponContent, boolean enabled) {
        super(activity);
        this.type = 2;
        this.fee = fee;
        this.price = price;
        this.couponTitle = couponTitle;
        this.couponContent = couponContent;
        this.enabled = enabled;
    }


    @Override
    protected void prepareContent() {
        // Every bound view is dereferenced here, so the bindings must be in place before this
        // runs.
        if (type == 1) {
            tv_seat_chose_book_submit.setEnabled(enabled);
            tv_pay_lounge_fee.setTextContent(activity.getString(R.string.price_sign) + fee);
            tv_tag.setText(R.string.title_price);
            tv_seat_chose_book_submit.setText(R.string.order_now);
            tv_order_details.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_black_right, 0);
            tv_order_details.setVisibility(View.VISIBLE);
            if (coupon == null) {
                tv_price.setText(activity.getString(R.string.price_sign) + fee);
                tv_pay_lounge_coupon.setVisibility(View.GONE);
            } else {
                tv_pay_lounge_coupon.setVisibility(View.VISIBLE);
                tv_pay_lounge_coupon.setTextTitle(coupon.couponType);
                String pay = "";
                // A once-type coupon is shown as a use count rather than money. Otherwise a
                // couponAmount of 30 reads "-", then the price sign, a space and "30".
                if (coupon.isOnceCoupon()) {
                    pay = "-" + getContext().getString(R.string.used_title) + getContext().getString(R.string.times);
                } else {
                    pay = "-" + getContext().getString(R.string.price_sign) + " " + coupon.couponAmount;
                }
                tv_pay_lounge_coupon.setTextContent(pay);
                // CouponUtils gets the raw fee string and works out the payable amount; its result
                // is shown after the price sign as returned.
                String money = CouponUtils.getRemainingServiceAmount(coupon, fee);
                tv_price.setText(activity.getString(R.string.price_sign) + money);
            }
        } else if (type == 2) {
            tv_seat_chose_book_submit.setEnabled(enabled);
            tv_pay_lounge_fee.setTextContent(activity.getString(R.string.price_sign) + fee);
            tv_tag.setText(R.string.payment_details);
            tv_seat_chose_book_submit.setText(R.string.pay_title);
            tv_order_details.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_black_right, 0);
            tv_order_details.setVisibility(View.VISIBLE);
            tv_price.setText(activity.getString(R.string.price_sign) + price);
            // A blank or null couponTitle hides the whole row, so couponContent is ignored even
            // when it is set.
            if (TextHelper.isBlankOrNull(couponTitle)) {
                tv_pay_lounge_coupon.setVisibility(View.GONE);
            } else {
                tv_pay_lounge_coupon.setVisibility(View.VISIBLE);
                tv_pay_lounge_coupon.setTextTitle(couponTitle);
                tv_pay_lounge_coupon.setTextContent(couponContent);
            }
        }
    }


    /**
     * Returns this so it can be chained onto the constructor; the listener may be set at any time
     * before a click.
     */
    public DradeRaDetailsDialog setListener(DradeRaListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick({R.id.tv_seat_chose_book_submit, R.id.tv_order_details})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.tv_seat_chose_book_submit:
                // With no listener set, the submit button only closes the sheet.
                if (null != listener)
                    listener.onPayConfirm();
                // falls through: the submit button also closes the sheet
            case R.id.tv_order_details:
                dismiss();
                break;
            default:
                break;
        }
    }


    public interface DradeRaListener {
        void onPayConfirm();
    }
}
