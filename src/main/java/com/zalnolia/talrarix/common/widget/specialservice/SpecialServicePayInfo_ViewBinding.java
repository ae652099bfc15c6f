/*
 * Butterknife binding for SpecialServicePayInfo. The constructor finds each required view in
 * source by id, stores it in the widget's package-private fields and wires the event methods;
 * unbind reverses this. Both radio buttons forward every checked change to onViewChecked, which
 * does its own filtering. The coupon tag forwards clicks to onViewClick through a debouncing
 * listener. The three views that carry listeners are also kept here, so unbind can still detach
 * them after clearing the target's fields.
 */
package com.zalnolia.talrarix.common.widget.specialservice;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.radio.AirRadioButton;

public class SpecialServicePayInfo_ViewBinding implements Unbinder {
    private SpecialServicePayInfo target;

    /**
     * Kept apart from the target's fields because unbind nulls those fields before it removes the
     * listeners.
     */
    private View moneyButtonView;
    private View mileageButtonView;
    private View couponTitleTagView;

    @UiThread
    public SpecialServicePayInfo_ViewBinding(final SpecialServicePayInfo target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener: found once, cast for the
        // field, then given its listener.
        View view;
        target.tv_seat_chose_pay_title = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_pay_title, "field 'tv_seat_chose_pay_title'", TextView.class);
        // findRequiredView throws if the id is absent from source, and its message names the field
        // and method.
        view = Utils.findRequiredView(source, R.id.rbtn_seat_chose_money, "field 'rbtn_seat_chose_money' and method 'onViewChecked'");
        target.rbtn_seat_chose_money = Utils.castView(view, R.id.rbtn_seat_chose_money, "field 'rbtn_seat_chose_money'", AirRadioButton.class);
        moneyButtonView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onViewChecked(buttonView, isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbtn_seat_chose_mileage, "field 'rbtn_seat_chose_mileage' and method 'onViewChecked'");
        target.rbtn_seat_chose_mileage = Utils.castView(view, R.id.rbtn_seat_chose_mileage, "field 'rbtn_seat_chose_mileage'", AirRadioButton.class);
        mileageButtonView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onViewChecked(buttonView, isChecked);
            }
        });
        target.line_seat_chose_pay = Utils.findRequiredView(source, R.id.line_seat_chose_pay, "field 'line_seat_chose_pay'");
        target.tv_seat_chose_coupon_title = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_coupon_title, "field 'tv_seat_chose_coupon_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_seat_chose_coupon_title_tag, "field 'tv_seat_chose_coupon_title_tag' and method 'onViewClick'");
        target.tv_seat_chose_coupon_title_tag = Utils.castView(view, R.id.tv_seat_chose_coupon_title_tag, "field 'tv_seat_chose_coupon_title_tag'", TextView.class);
        couponTitleTagView = view;
        // The debouncing base class ignores a repeat click that arrives before the previous
        // click's reset has run, so a quick double tap triggers onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls bracket the handler for click instrumentation.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_seat_chose_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_coupon_name, "field 'tv_seat_chose_coupon_name'", TextView.class);
        target.layout_coupon_info = Utils.findRequiredView(source, R.id.layout_coupon_info, "field 'layout_coupon_info'");
        target.coupon_count = Utils.findRequiredViewAsType(source, R.id.coupon_count, "field 'coupon_count'", TextView.class);
        target.iv_select_coupon = Utils.findRequiredViewAsType(source, R.id.iv_select_coupon, "field 'iv_select_coupon'", ImageView.class);
        target.radio_groop_special_service_pay = Utils.findRequiredViewAsType(source, R.id.radio_groop_special_service_pay, "field 'radio_groop_special_service_pay'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialServicePayInfo target = this.target;
        // target doubles as the bound flag, so a second unbind throws and each binding is released
        // at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        target.tv_seat_chose_pay_title = null;
        target.rbtn_seat_chose_money = null;
        target.rbtn_seat_chose_mileage = null;
        target.line_seat_chose_pay = null;
        target.tv_seat_chose_coupon_title = null;
        target.tv_seat_chose_coupon_title_tag = null;
        target.tv_seat_chose_coupon_name = null;
        target.layout_coupon_info = null;
        target.coupon_count = null;
        target.iv_select_coupon = null;
        target.radio_groop_special_service_pay = null;

        ((CompoundButton) moneyButtonView).setOnCheckedChangeListener(null);
        moneyButtonView = null;
        ((CompoundButton) mileageButtonView).setOnCheckedChangeListener(null);
        mileageButtonView = null;
        couponTitleTagView.setOnClickListener(null);
        couponTitleTagView = null;
    }
}
