/*
 * Wires the view fields of CarbonOffsetConfirmActivity to views found under a given root view, and
 * clears them again in unbind. The constructor looks up each view by id with
 * Utils.findRequiredViewAsType and assigns the result directly into the activity's fields. unbind
 * nulls those same fields and drops the held activity. After that, the activity must not touch
 * those views. The constructor runs first and unbind may run once; a second unbind throws.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.common.widget.travelservice.CarbonOffsetLayout;

public class CarbonOffsetConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it becomes null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    private CarbonOffsetConfirmActivity target;

    /**
     * Must run on the UI thread with the inflated layout as source, since every lookup is required
     * and throws if its id is missing or the view has another type.
     */
    @UiThread
    public CarbonOffsetConfirmActivity_ViewBinding(CarbonOffsetConfirmActivity target, View source) {
        this.target = target;

        // The string argument only names the field for the error message raised when the lookup
        // fails.
        target.carbonOffsetLayout = Utils.findRequiredViewAsType(source, R.id.carbon_offset, "field 'carbonOffsetLayout'", CarbonOffsetLayout.class);
        target.tvPaymentMethodName = Utils.findRequiredViewAsType(source, R.id.tv_payment_method_name, "field 'tvPaymentMethodName'", MarqueeTextView.class);
        target.rbOnlinePayment = Utils.findRequiredViewAsType(source, R.id.rb_online_payment, "field 'rbOnlinePayment'", RadioButton.class);
        target.rbMileagePay = Utils.findRequiredViewAsType(source, R.id.rb_mileage_pay, "field 'rbMileagePay'", RadioButton.class);
        target.rgPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rg_payment_method, "field 'rgPaymentMethod'", RadioGroup.class);
        target.clPaymentMethod = Utils.findRequiredViewAsType(source, R.id.cl_payment_method, "field 'clPaymentMethod'", ConstraintLayout.class);
        target.cbRules = Utils.findRequiredViewAsType(source, R.id.cb_rules, "field 'cbRules'", CheckBox.class);
        target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contactLayout'", ContactAddLayout.class);
        target.tvNameAmountActually = Utils.findRequiredViewAsType(source, R.id.tv_name_amount_actually, "field 'tvNameAmountActually'", TextView.class);
        target.tvAmountActually = Utils.findRequiredViewAsType(source, R.id.tv_amount_actually, "field 'tvAmountActually'", TextView.class);
        target.tvMileageLess = Utils.findRequiredViewAsType(source, R.id.tv_mileage_less, "field 'tvMileageLess'", TextView.class);
        target.btnToDonate = Utils.findRequiredViewAsType(source, R.id.btn_to_donate, "field 'btnToDonate'", AirButton.class);
        target.llPassenger = Utils.findRequiredViewAsType(source, R.id.ll_passenger, "field 'llPassenger'", LinearLayout.class);
        // The field name passengerView differs from its id rv_passenger; the id, not the name,
        // decides which view is bound.
        target.passengerView = Utils.findRequiredViewAsType(source, R.id.rv_passenger, "field 'passengerView'", RecyclerView.class);
    }

    /**
     * Clears every binding made by the constructor so the activity no longer holds these views
     * after teardown.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reads into a local first so the null check and the clearing below work on one value,
        // then marks this binding as used.
        CarbonOffsetConfirmActivity target = this.target;
        // A second call lands here and throws, because the first call already set this.target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here; a field added there must also be
        // cleared here.
        target.carbonOffsetLayout = null;
        target.tvPaymentMethodName = null;
        target.rbOnlinePayment = null;
        target.rbMileagePay = null;
        target.rgPaymentMethod = null;
        target.clPaymentMethod = null;
        target.cbRules = null;
        target.tvRules = null;
        target.contactLayout = null;
        target.tvNameAmountActually = null;
        target.tvAmountActually = null;
        target.tvMileageLess = null;
        target.btnToDonate = null;
        target.llPassenger = null;
        target.passengerView = null;
    }
}
