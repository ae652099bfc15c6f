/*
 * Lets the user choose between online payment and mileage payment in a radio group, and reports
 * each choice to an optional PayMethodListener. setPayMode decides which buttons appear: "1"
 * leaves only mileage, "3" leaves only online, and any other value shows both with online checked.
 * In the two single modes the remaining button is also disabled. Both programmatic selections and
 * user changes call the listener, so a listener set after setPayMode does not receive that first
 * notification.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class TSPayMethodLayout extends ConstraintLayout {

    @BindView(R.id.tv_pay_method_name) MarqueeTextView tvPayMethodName;
    @BindView(R.id.rb_online_pay) RadioButton rbOnlinePay;
    @BindView(R.id.rb_mileage_pay) RadioButton rbMileagePay;
    @BindView(R.id.rg_pay_method) RadioGroup rgPayMethod;
    @BindView(R.id.view_line) View viewLine;

    /**
     * The listener is optional, and every call site checks it for null before calling it.
     */
    private PayMethodListener payMethodListener;

    public TSPayMethodLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TSPayMethodLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_ts_pay_method, this, true);
        ButterKnife.bind(this);
        // The listener is attached only at runtime, not in the layout editor preview, where
        // isInEditMode is true.
        if (!isInEditMode())
            rgPayMethod.setOnCheckedChangeListener(this::onPayMethodChanged);
    }

    /**
     * RadioGroup passes -1 when the check is cleared. That value matches neither button and is
     * ignored.
     */
    private void onPayMethodChanged(RadioGroup group, int checkedId) {
        if (checkedId == rbOnlinePay.getId()) { // 在线支付
            if (payMethodListener != null)
                payMethodListener.onOnlinePaySelected();
        } else if (checkedId == rbMileagePay.getId()) { // 积分支付
            if (payMethodListener != null)
                payMethodListener.onMileagePaySelected();
        }
    }

    /**
     * getCheckedRadioButtonId returns -1 when nothing is checked, so both query methods return
     * false in that case.
     */
    public boolean isMileagePaySelected() {
        return rgPayMethod.getCheckedRadioButtonId() == rbMileagePay.getId();
    }

    public boolean isOnlinePaySelected() {
        return rgPayMethod.getCheckedRadioButtonId() == rbOnlinePay.getId();
    }

    public void setOnPayMethodListener(PayMethodListener listener) {
        this.payMethodListener = listener;
    }


    public void setPayMode(String mode) {
        // The mode is compared as a string, so only the exact texts "1" and "3" select a
        // single-method branch.
        if (StringUtils.contentEquals(mode, "1")) { // 仅积分支付
            rbOnlinePay.setVisibility(GONE);
            rbMileagePay.setVisibility(VISIBLE);
            rbMileagePay.setChecked(true);
            rbMileagePay.setEnabled(false);
            // The explicit call notifies the listener even when the button was already checked, a
            // case in which RadioGroup reports no change.
            if (payMethodListener != null)
                payMethodListener.onMileagePaySelected();
        } else if (StringUtils.contentEquals(mode, "3")) { // 仅在线支付
            rbOnlinePay.setVisibility(VISIBLE);
            rbMileagePay.setVisibility(GONE);
            rbOnlinePay.setChecked(true);
            rbOnlinePay.setEnabled(false);
            if (payMethodListener != null)
                payMethodListener.onOnlinePaySelected();
        } else { // 双支付
            rbOnlinePay.setVisibility(VISIBLE);
            rbMileagePay.setVisibility(VISIBLE);
            // Both buttons are re-enabled here because an earlier single-mode call may have
            // disabled one of them.
            rbOnlinePay.setEnabled(true);
            rbMileagePay.setEnabled(true);
            rbOnlinePay.setChecked(true);
            if (payMethodListener != null)
                payMethodListener.onOnlinePaySelected();
        }
    }


    /**
     * 选择积分支付
     */
    public void selectMileagePay() {
        // Checks the mileage button and then calls the listener directly, so the listener is
        // notified even if mileage was already selected.
        rbMileagePay.setChecked(true);
        if (payMethodListener != null)
            payMethodListener.onMileagePaySelected();
    }


    public interface PayMethodListener {
        void onOnlinePaySelected();

        void onMileagePaySelected();
    }

}
