/*
 * Connects AirInsuranceConfirmActivity's @BindView fields and @OnClick method to the views under a
 * given source view. The constructor looks up each required view and stores it in the activity,
 * then attaches debouncing listeners to the two clickable views, and both listeners forward to
 * target.onClick. unbind undoes this once, nulling the activity's fields and detaching both
 * listeners.
 */
package com.zalnolia.talrarix.travelservice.air_insurance.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.PassengerInfoLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class AirInsuranceConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as cleared, so a second unbind throws.
     */
    private AirInsuranceConfirmActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View feeDetailsCoverView;
    private View feeDetailsCloseView;

    @UiThread
    public AirInsuranceConfirmActivity_ViewBinding(final AirInsuranceConfirmActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the given description when the id is missing or the
        // view is not of the stated class, so a layout mismatch shows up here instead of as a
        // later null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.passengerInfoLayout = Utils.findRequiredViewAsType(source, R.id.passenger_layout, "field 'passengerInfoLayout'", PassengerInfoLayout.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contact_add_layout, "field 'contactLayout'", ContactAddLayout.class);
        target.tvNameAmountActually = Utils.findRequiredViewAsType(source, R.id.tv_name_amount_actually, "field 'tvNameAmountActually'", TextView.class);
        target.tvAmountActually = Utils.findRequiredViewAsType(source, R.id.tv_amount_actually, "field 'tvAmountActually'", TextView.class);
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
        target.btnTransact = Utils.findRequiredViewAsType(source, R.id.btn_transact, "field 'btnTransact'", AirButton.class);
        target.llFeeDetails = Utils.findRequiredViewAsType(source, R.id.ll_fee_details, "field 'llFeeDetails'", LinearLayout.class);
        target.clAirInsuranceFee = Utils.findRequiredViewAsType(source, R.id.cl_air_insurance_fee, "field 'clAirInsuranceFee'", TitleContentLayout.class);
        target.clSegmentCount = Utils.findRequiredViewAsType(source, R.id.cl_segment_count, "field 'clSegmentCount'", TitleContentLayout.class);
        target.clInsurancePersonCount = Utils.findRequiredViewAsType(source, R.id.cl_insurance_person_count, "field 'clInsurancePersonCount'", TitleContentLayout.class);
        // The description names the onClick method, so a missing clickable view is reported
        // against that method.
        view = Utils.findRequiredView(source, R.id.v_fee_details, "method 'onClick'");
        feeDetailsCoverView = view;
        // DebouncingOnClickListener filters out repeated rapid clicks, so a quick double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This Enter/Exit pair surrounds the second pair inside target.onClick.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This id must stay equal to the one in the @OnClick annotation and the switch case, or
        // the tap never reaches hideFeeDetails.
        view = Utils.findRequiredView(source, 2131363312, "method 'onClick'");
        feeDetailsCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AirInsuranceConfirmActivity target = this.target;
        // target is cleared before any field is touched, so a repeated call fails fast instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is reset here; a newly bound field has to be
        // added in both places.
        target.recyclerView = null;
        target.passengerInfoLayout = null;
        target.contactLayout = null;
        target.tvNameAmountActually = null;
        target.tvAmountActually = null;
        target.tvDetails = null;
        target.btnTransact = null;
        target.llFeeDetails = null;
        target.clAirInsuranceFee = null;
        target.clSegmentCount = null;
        target.clInsurancePersonCount = null;

        // The listeners are removed before the references are dropped, because the anonymous
        // listeners capture target and would otherwise keep the activity reachable from the views.
        feeDetailsCoverView.setOnClickListener(null);
        feeDetailsCoverView = null;
        feeDetailsCloseView.setOnClickListener(null);
        feeDetailsCloseView = null;
    }
}
