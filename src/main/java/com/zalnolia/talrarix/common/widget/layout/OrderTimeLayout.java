/*
 * Fills an order's detail rows: registration number, order number, creation time, payment time,
 * cancel or unsubscribe time and payment method, each in its own child layout. After inflation and
 * binding, callers pick the bind or set method that fits the order; each sets titles and content
 * and then toggles which rows show, mostly hiding a row whose value is empty. All methods write to
 * the same six rows, so the last call decides what is visible, and rows a method leaves alone keep
 * their earlier state.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarix.base.common.layout.CopyTextLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;

public class OrderTimeLayout extends LinearLayout {
    @BindView(R.id.cl_register_number)
    CopyTextLayout clRegisterNumber;
    @BindView(R.id.cl_order_number)
    CopyContentLayout clOrderNumber;
    @BindView(R.id.cl_create_time)
    TitleContentLayout clCreateTime;
    @BindView(R.id.cl_payment_time)
    TitleContentLayout clPaymentTime;
    @BindView(R.id.cl_cancel_unsubscribe_time)
    TitleContentLayout clCancelUnsubscribeTime;
    @BindView(R.id.cl_payment_method)
    TitleContentLayout clPaymentMethod;

    public OrderTimeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderTimeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation precedes ButterKnife.bind because binding resolves the six rows by id.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_order_time, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Passes hasCancelTime true, so the cancel row is titled order_cancel_time, and passes no
     * order number.
     */
    public void setOrderInfo(int orderType, String registrationNumber, String createOrderTime, @Nullable String cancelTime) {
        setOrderInfoNoNumber(orderType, registrationNumber, createOrderTime, cancelTime, true);
    }

    /**
     * Like setOrderInfo, but with an order number, whose row shows only for the order types
     * handled in bindOrderInfo.
     */
    public void setOrderInfoWithCancelTime(int orderType, String registrationNumber, String orderNumber, String createOrderTime, @Nullable String cancelTime) {
        bindOrderInfo(orderType, registrationNumber, orderNumber, createOrderTime,
                cancelTime, true);
    }

    public void bindOrderInfo(int orderType, String registrationNumber, String orderNumber, String createOrderTime,
                              @Nullable String cancelTime, boolean hasCancelTime) {
        clRegisterNumber.setTextText(registrationNumber);
        clOrderNumber.setContentText(orderNumber);
        clCreateTime.setContentText(createOrderTime);
        // hasCancelTime only picks the row's title; cancelTime is shown under either title.
        if (hasCancelTime)
            clCancelUnsubscribeTime.setTitleAndContent(getContext().getString(R.string.order_cancel_time), cancelTime);
        else
            clCancelUnsubscribeTime.setTitleAndContent(getContext().getString(R.string.unsubscribe_time), cancelTime);
        clRegisterNumber.setVisibility(StringUtils.isNotEmpty(registrationNumber) ? VISIBLE : GONE);
        clOrderNumber.setVisibility(StringUtils.isNotEmpty(orderNumber) ? VISIBLE : GONE);
        clCreateTime.setVisibility(StringUtils.isEmptyOrNull(createOrderTime) ? GONE : VISIBLE);
        clCancelUnsubscribeTime.setVisibility(StringUtils.isEmptyOrNull(cancelTime) ? GONE : VISIBLE);
        ViewUtils3.setViewsVisibility(GONE, clPaymentTime, clPaymentMethod);
        // Runs after the visibility pass so it can override it. Types 7, 8, 15 and 35 keep the
        // visibility just set and choose a title, while any other type hides the row even when a
        // number exists. Example: type 8 with number "A1" shows it under package_order_number, and
        // type 3 hides it.
        switch (orderType) {
            case 7:
                clOrderNumber.setTitleText(R.string.order_number_bill_2);
                break;
            case 8:
                clOrderNumber.setTitleText(R.string.package_order_number);
                break;
            case 15:
            case 35:
                clOrderNumber.setTitleText(R.string.order_number);
                break;
            default:
                clOrderNumber.setVisibility(GONE);
                break;
        }
    }

    public void setOrderInfoNoNumber(int orderType, String registrationNumber, String createOrderTime,
                                                  @Nullable String cancelTime, boolean hasCancelTime) {
        bindOrderInfo(orderType, registrationNumber, "", createOrderTime, cancelTime,
                hasCancelTime);
    }

    public void bindPaymentInfo(int orderType, String registrationNumber, String createOrderTime, String paymentTime,
                                String cancelTime, String paymentMethod, boolean isPayed, boolean hasPayTime) {
        clRegisterNumber.setTextText(registrationNumber);
        // Only orderType 56 gets the ticket_number title; every other type uses register_number.
        if (orderType == 56) {
            clRegisterNumber.setTitleText(getContext().getString(R.string.ticket_number));
        } else {
            clRegisterNumber.setTitleText(getContext().getString(R.string.register_number));
        }
        clRegisterNumber.setTextText(registrationNumber);
        clCreateTime.setContentText(createOrderTime);
        clPaymentTime.setContentText(paymentTime);
        clCancelUnsubscribeTime.setContentText(cancelTime);
        // isPayed selects the titles of the method and cancel rows, not their content. Paid types
        // 49, 14, 60, 67 and 68 title the cancel row order_cancel_time and other paid types use
        // payment_time; unpaid orders use accommodation_reservetime and unsubscribe_time. Example:
        // isPayed true with type 14 gives order_cancel_time.
        if (isPayed) {
            clPaymentMethod.setTitleText(R.string.payment_method);
            if (orderType == 49
                    || orderType == 14
                    || orderType == 60
                    || orderType == 67
                    || orderType == 68)
                clCancelUnsubscribeTime.setTitleText(R.string.order_cancel_time);
            else clCancelUnsubscribeTime.setTitleText(R.string.payment_time);
        } else {
            clPaymentMethod.setTitleText(R.string.accommodation_reservetime);
            clCancelUnsubscribeTime.setTitleText(R.string.unsubscribe_time);
        }
        clPaymentMethod.setContentText(paymentMethod);

        clRegisterNumber.setVisibility(StringUtils.isEmptyOrNull(registrationNumber) ? GONE : VISIBLE);
        // The order number row is always hidden here, since this method never sets its content.
        clOrderNumber.setVisibility(GONE);
        clCreateTime.setVisibility(StringUtils.isEmptyOrNull(createOrderTime) ? GONE : VISIBLE);
        clPaymentTime.setVisibility(StringUtils.isEmptyOrNull(paymentTime) ? GONE : VISIBLE);
        clCancelUnsubscribeTime.setVisibility(StringUtils.isEmptyOrNull(cancelTime) ? GONE : VISIBLE);
        // The payment method shows only when hasPayTime is true and the method text is non-empty,
        // whatever isPayed is.
        clPaymentMethod.setVisibility(hasPayTime && StringUtils.isNotEmpty(paymentMethod) ? VISIBLE : GONE);
    }

    public void setUnsubscribeInfo(String registrationNumber, String supply_registrationNumber, String createOrderTime,
                                   @Nullable String cancelTime) {
        clRegisterNumber.setTitleText(getContext().getString(R.string.register_bill_number));
        // Shows registrationNumber if it is non-empty and otherwise the supply number; the row
        // stays visible if either one is non-empty.
        clRegisterNumber.setTextText(StringUtils.firstNonEmpty(registrationNumber, supply_registrationNumber));
        clRegisterNumber.setVisibility(StringUtils.isNotEmpty(registrationNumber) ||
                StringUtils.isNotEmpty(supply_registrationNumber) ? VISIBLE : GONE);
        clCreateTime.setContentText(createOrderTime);
        // The creation-time row is retitled unsubscribe_order_number and shows createOrderTime
        // under that title.
        clCreateTime.setTitleText(R.string.unsubscribe_order_number);
        clCreateTime.setVisibility(StringUtils.isEmptyOrNull(createOrderTime) ? GONE : VISIBLE);
        clCancelUnsubscribeTime.setTitleAndContent(getContext().getString(R.string.apply_time), cancelTime);
        clCancelUnsubscribeTime.setVisibility(StringUtils.isEmptyOrNull(cancelTime) ? GONE : VISIBLE);
        ViewUtils3.setViewsVisibility(GONE, clOrderNumber, clPaymentTime, clPaymentMethod);
    }

    /**
     * Changes only the title and content; the row's visibility stays as earlier calls left it.
     */
    public void setCancelUnsubscribeTime(String title, String time) {
        clCancelUnsubscribeTime.setTitleAndContent(title, time);
    }

    /**
     * Hides every other row but leaves the registration row's visibility unchanged, so it depends
     * on an earlier state.
     */
    public void setRegisterNumberOnly(String registrationNumber) {
        clRegisterNumber.setTitleText(getContext().getString(R.string.register_bill_number));
        clRegisterNumber.setTextText(StringUtils.firstNonEmpty(registrationNumber, ""));
        ViewUtils3.setViewsVisibility(GONE, clOrderNumber, clCreateTime, clPaymentTime, clPaymentMethod,
                clCancelUnsubscribeTime);
    }
}
