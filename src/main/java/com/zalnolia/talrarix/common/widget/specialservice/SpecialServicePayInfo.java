/*
 * Shows the pay-method and coupon section of a special-service screen. Two radio buttons choose
 * money or mileage payment, and a coupon row shows a count of usable coupons, the chosen coupon's
 * type, or an unavailable message. setCouponList supplies the coupons and splits off the subset
 * flagged for additional service time. onlinePay decides which of the two lists the count and the
 * picker dialog use. Mode changes from taps, setInternationalFlag and the select methods update
 * onlinePay and notify the registered PayInfoListener, so register the listener before
 * setInternationalFlag if it must hear the initial mode.
 */
package com.zalnolia.talrarix.common.widget.specialservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.DialogExtraPackageCouponFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.common.widget.radio.AirRadioButton;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

import java.util.ArrayList;
import java.util.List;

public class SpecialServicePayInfo extends BaseConstraintLayout {

    /**
     * Stored by setInternationalFlag; nothing in this class reads it back.
     */
    public String internationalFlag;
    @BindView(R.id.tv_seat_chose_pay_title)
    TextView tv_seat_chose_pay_title;
    @BindView(R.id.rbtn_seat_chose_money)
    AirRadioButton rbtn_seat_chose_money;
    @BindView(R.id.rbtn_seat_chose_mileage)
    AirRadioButton rbtn_seat_chose_mileage;
    @BindView(R.id.line_seat_chose_pay)
    View line_seat_chose_pay;
    @BindView(R.id.tv_seat_chose_coupon_title)
    TextView tv_seat_chose_coupon_title;
    @BindView(R.id.tv_seat_chose_coupon_title_tag)
    TextView tv_seat_chose_coupon_title_tag;
    @BindView(R.id.tv_seat_chose_coupon_name)
    TextView tv_seat_chose_coupon_name;
    @BindView(R.id.layout_coupon_info)
    View layout_coupon_info;
    @BindView(R.id.coupon_count)
    TextView coupon_count;
    @BindView(R.id.iv_select_coupon)
    ImageView iv_select_coupon;
    @BindView(R.id.radio_groop_special_service_pay)
    RadioGroup radio_groop_special_service_pay;
    /**
     * Holds its own copy of the usable coupons: setCouponList clears and refills it, and the
     * caller's list object is not kept.
     */
    private List<CouponServiceUseableModel> coupons = new ArrayList<>();
    /**
     * True while money payment is chosen and false for mileage; it starts true, so isOnlinePay
     * reports money until a mode is set.
     */
    private boolean onlinePay = true;
    private PayInfoListener listener;
    /**
     * Analytics event key. When blank or null, pay-button taps are not tracked; when it equals the
     * code tested in onViewClick and setSelectedCoupon, extra coupon events are sent.
     */
    private String tdEvent;
    /**
     * Second analytics key, reported alongside tdEvent on pay-button taps; blank or null skips it.
     */
    private String tdEvent2;
    /**
     * Coupon last picked from the dialog; its index preselects the dialog on reopen, and
     * refreshCouponDisplay resets it to null.
     */
    private CouponServiceUseableModel selectedCoupon;

    public SpecialServicePayInfo(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public SpecialServicePayInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.layout_special_service_pay_info;
    }

    public void setPayTitleView(String title) {
        rbtn_seat_chose_money.setText(title);
    }

    /**
     * Locks the widget to money payment. The setChecked calls do reach onViewChecked, but
     * isPressed is false for them, so they cause no analytics and no second callback. The coupon
     * row is not redrawn here.
     */
    public void selectMoneyPayOnly() {
        rbtn_seat_chose_mileage.setChecked(false);
        rbtn_seat_chose_mileage.setEnabled(false);
        rbtn_seat_chose_mileage.setVisibility(GONE);
        rbtn_seat_chose_mileage.setTextColor(ContextCompat.getColor(getContext(), R.color.c_D0D0D0));
        rbtn_seat_chose_money.setChecked(true);
        onlinePay = true;
        if (listener != null) {
            listener.onMoneyPaySelected();
        }
    }

    /**
     * The argument goes straight to the money button's setVisibility: View.GONE removes the
     * button, while View.VISIBLE keeps it shown but disabled and greyed.
     */
    public void showMileagePayOnly(int visible) {
        rbtn_seat_chose_money.setChecked(false);
        rbtn_seat_chose_money.setEnabled(false);
        rbtn_seat_chose_money.setVisibility(visible);
        rbtn_seat_chose_money.setTextColor(ContextCompat.getColor(getContext(), R.color.c_D0D0D0));
        selectMileagePay();
    }

    public boolean isOnlinePay() {
        return onlinePay;
    }

    /**
     * The listener hears the new coupon before the view changes. A non-null coupon hides the count
     * and shows its couponType. Null sends the clear event when tdEvent matches and restores the
     * full-list summary, which leaves selectedCoupon null.
     */
    public void setSelectedCoupon(CouponServiceUseableModel coupon) {
        if (listener != null) {
            listener.onCouponChanged(coupon);
        }
        selectedCoupon = coupon;
        if (coupon != null) {
            coupon_count.setVisibility(GONE);
            tv_seat_chose_coupon_name.setTextColor(ContextCompat.getColor(getContext(), R.color.c_0D416B));
            tv_seat_chose_coupon_name.setText(coupon.couponType);
            tv_seat_chose_coupon_name.setVisibility(VISIBLE);
        } else {
            if (!TextHelper.isBlankOrNull(tdEvent) && "YXZW24".equals(tdEvent)) {
                AnalyticsUtils.trackEventAsync("YXZW27");
            }
            refreshCouponDisplay(false);
        }
    }

    /**
     * The programmatic check is ignored by onViewChecked because the button is not pressed, so
     * onlinePay and the listener are updated here instead; the coupon row is not redrawn.
     */
    public void selectMileagePay() {
        rbtn_seat_chose_mileage.setChecked(true);
        onlinePay = false;
        if (listener != null) {
            listener.onMileagePaySelected();
        }
    }

    /**
     * Only a check caused by a touch passes: unchecks arrive with checked false, and programmatic
     * setChecked calls arrive with isPressed false. A money tap reports a fixed value to each
     * non-blank event key, redraws from the full list and notifies. A mileage tap does the same
     * with its own value and the flagged subset.
     */
    @OnCheckedChanged({R.id.rbtn_seat_chose_money, R.id.rbtn_seat_chose_mileage})
    public void onViewChecked(CompoundButton view, boolean checked) {
        if (checked && view.isPressed()) {
            switch (view.getId()) {
                case R.id.rbtn_seat_chose_money:
                    if (!TextHelper.isBlankOrNull(tdEvent)) {
                        AnalyticsUtils.trackEventWithValue(tdEvent, "\u5728\u7ebf\u652f\u4ed8");
                    }
                    if (!TextHelper.isBlankOrNull(this.tdEvent2)) {
                        AnalyticsUtils.trackEventWithValue(tdEvent2, "\u5728\u7ebf\u652f\u4ed8");
                    }
                    // Set before the listener runs, so a listener that calls isOnlinePay sees the
                    // new mode.
                    onlinePay = true;
                    refreshCouponDisplay(false);
                    if (listener != null) {
                        listener.onMoneyPaySelected();
                    }
                    break;
                case R.id.rbtn_seat_chose_mileage:
                    if (!TextHelper.isBlankOrNull(tdEvent)) {
                        AnalyticsUtils.trackEventWithValue(tdEvent, "\u91cc\u7a0b\u652f\u4ed8");
                    }
                    if (!TextHelper.isBlankOrNull(tdEvent2)) {
                        AnalyticsUtils.trackEventWithValue(tdEvent2, "\u91cc\u7a0b\u652f\u4ed8");
                    }
                    onlinePay = false;
                    refreshCouponDisplay(true);
                    if (listener != null) {
                        listener.onMileagePaySelected();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens the coupon picker. Nothing opens when the full list is empty, or in mileage mode when
     * no coupon is flagged. The selection's index in the list shown is passed, or -1 when there is
     * none; a coupon from the other list also gives -1 from indexOf. getContext() must be an
     * AppCompatActivity, or the cast throws ClassCastException.
     */
    @OnClick({R.id.tv_seat_chose_coupon_title_tag})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_seat_chose_coupon_title_tag:
                if (!TextHelper.isBlankOrNull(tdEvent) && "YXZW24".equals(tdEvent)) {
                    AnalyticsUtils.trackEventAsync("YXZW26");
                    AnalyticsUtils.trackEventAsync("YXZWKEY14");
                }
                if (coupons != null && coupons.size() != 0) {
                    if (!isOnlinePay()) {
                        if (additionalCoupons.size() == 0) {
                            return;
                        }
                        DialogExtraPackageCouponFragment.show(
                                (AppCompatActivity) getContext(), additionalCoupons,
                                selectedCoupon != null ? additionalCoupons.indexOf(selectedCoupon) : -1,
                                coupon -> selectAdditionalCoupon(coupon));
                        // Leaves the switch so the full-list dialog below is not opened as well.
                        break;
                    }

                    DialogExtraPackageCouponFragment.show(
                            (AppCompatActivity) getContext(), coupons,
                            selectedCoupon != null ? coupons.indexOf(selectedCoupon) : -1,
                            coupon -> selectCoupon(coupon));

                }
                break;
            default:
                break;
        }
    }

    private void selectCoupon(CouponServiceUseableModel coupon) {
        setSelectedCoupon(coupon);
    }

    /**
     * Works like setSelectedCoupon, except that a null pick rebuilds the summary from the flagged
     * subset, matching mileage mode.
     */
    private void selectAdditionalCoupon(CouponServiceUseableModel coupon) {
        if (listener != null) {
            listener.onCouponChanged(coupon);
        }
        selectedCoupon = coupon;
        if (coupon != null) {
            coupon_count.setVisibility(GONE);
            tv_seat_chose_coupon_name.setTextColor(ContextCompat.getColor(getContext(), R.color.c_0D416B));
            tv_seat_chose_coupon_name.setText(coupon.couponType);
            tv_seat_chose_coupon_name.setVisibility(VISIBLE);
        } else {
            if (!TextHelper.isBlankOrNull(tdEvent) && "YXZW24".equals(tdEvent)) {
                AnalyticsUtils.trackEventAsync("YXZW27");
            }
            refreshCouponDisplay(true);
        }
    }

    /**
     * Coupons whose additionalServiceTimeFlag is set, kept in input order; only setCouponList
     * rebuilds it.
     */
    private List<CouponServiceUseableModel> additionalCoupons = new ArrayList<>();

    /**
     * Replaces both lists and redraws for the current mode, which drops any selected coupon
     * without telling the listener. Example: 5 coupons with 2 flagged show a count of 5 in money
     * mode and 2 in mileage mode. Null or empty input empties both lists and shows the unavailable
     * message.
     */
    public void setCouponList(List<CouponServiceUseableModel> coupons) {
        this.coupons.clear();
        additionalCoupons.clear();
        if (coupons != null && coupons.size() > 0) {
            for (CouponServiceUseableModel couponServiceUseableModel : coupons) {
                if (couponServiceUseableModel.additionalServiceTimeFlag) {
                    additionalCoupons.add(couponServiceUseableModel);
                }
            }
            this.coupons.addAll(coupons);
        }
        refreshCouponDisplay(!onlinePay);
    }

    public void setCouponShowVisible(boolean couponShowVisible) {
        if (couponShowVisible) {
            layout_coupon_info.setVisibility(View.GONE);
        } else {
            layout_coupon_info.setVisibility(View.VISIBLE);
        }
    }

    /**
     * "1" locks the widget to mileage with the money button removed, and "3" locks it to money.
     * Any other value, null included, only tells the listener that money is selected and leaves
     * both buttons usable.
     */
    public void setInternationalFlag(String internationalFlag) {
        this.internationalFlag = internationalFlag;
        if ("1".equals(internationalFlag)) {
            showMileagePayOnly(View.GONE);
        } else if ("3".equals(internationalFlag)) {
            selectMoneyPayOnly();
        } else {
            if (listener != null) {
                listener.onMoneyPaySelected();
            }
        }
    }

    // With mileage payment only the coupons flagged for additional service time are offered.
    public void refreshCouponDisplay(boolean mileagePay) {
        // Every redraw drops the selection, even one from the same list, and the listener is not
        // told.
        selectedCoupon = null;
        if (mileagePay) {
            if (additionalCoupons.size() > 0) {
                tv_seat_chose_coupon_name.setText("");
                tv_seat_chose_coupon_name.setVisibility(GONE);
                coupon_count.setText(additionalCoupons.size() + " " + getContext().getString(R.string.lable_all_used));
                coupon_count.setVisibility(VISIBLE);
                iv_select_coupon.setVisibility(VISIBLE);
            } else {
                coupon_count.setVisibility(GONE);
                tv_seat_chose_coupon_name.setVisibility(VISIBLE);
                tv_seat_chose_coupon_name.setTextColor(ContextCompat.getColor(getContext(), R.color.select_seat_mile_color));
                tv_seat_chose_coupon_name.setText(getContext().getString(R.string.seat_chose_coupon_forbidden));
                // INVISIBLE rather than GONE keeps the arrow's space in the layout.
                iv_select_coupon.setVisibility(INVISIBLE);
            }
        } else {
            if (coupons.size() > 0) {
                tv_seat_chose_coupon_name.setText("");
                tv_seat_chose_coupon_name.setVisibility(GONE);
                coupon_count.setText(coupons.size() + " " + getContext().getString(R.string.lable_all_used));
                coupon_count.setVisibility(VISIBLE);
                iv_select_coupon.setVisibility(VISIBLE);
            } else {
                coupon_count.setVisibility(GONE);
                tv_seat_chose_coupon_name.setVisibility(VISIBLE);
                tv_seat_chose_coupon_name.setTextColor(ContextCompat.getColor(getContext(), R.color.select_seat_mile_color));
                tv_seat_chose_coupon_name.setText(getContext().getString(R.string.seat_chose_coupon_forbidden));
                iv_select_coupon.setVisibility(INVISIBLE);
            }
        }
    }

    public void setSpecialServicePayInfoListeners(PayInfoListener listeners) {
        this.listener = listeners;
    }

    public void setTdEvent(String tdEvent) {
        this.tdEvent = tdEvent;
    }

    public void setTdEvent2(String tdEvent2) {
        this.tdEvent2 = tdEvent2;
    }

    /**
     * Callbacks for the host: money or mileage selection, and each coupon change, including null
     * when a pick is cleared.
     */
    public interface PayInfoListener {
        void onMoneyPaySelected();

        void onMileagePaySelected();

        void onCouponChanged(CouponServiceUseableModel coupon);
    }

}
