/*
 * Binding class for UpgradeAddTravelActivity. It finds ten required views by id and writes them
 * into the activity's fields. It wires the submit button and the right toolbar text to onViewClick
 * through debounced listeners, and unbind reverses all of this.
 */
package com.zalnolia.talrarix.travelservice.upgrade.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceWhatView;

public class UpgradeAddTravelActivity_ViewBinding implements Unbinder {
    private UpgradeAddTravelActivity target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View submitView;
    private View rightView;

    @UiThread
    public UpgradeAddTravelActivity_ViewBinding(final UpgradeAddTravelActivity target, View source) {
        this.target = target;

        View view;
        target.et_upgrade_add_travel_cert = Utils.findRequiredViewAsType(source, R.id.et_upgrade_add_travel_cert, "field 'et_upgrade_add_travel_cert'", AirEditText.class);
        // findRequiredView and castView are called separately so the untyped view stays available
        // for the listener and for submitView.
        view = Utils.findRequiredView(source, R.id.bt_dialog_upgrade_travel_submit, "field 'bt_dialog_upgrade_travel_submit' and method 'onViewClick'");
        target.bt_dialog_upgrade_travel_submit = Utils.castView(view, R.id.bt_dialog_upgrade_travel_submit, "field 'bt_dialog_upgrade_travel_submit'", Button.class);
        submitView = view;
        // The debounced listener wraps the call in NBS click enter and exit markers. Both
        // clickable views route to the same onViewClick, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked,this);
                target.onViewClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.et_upgrade_add_travel_flightNo = Utils.findRequiredViewAsType(source, R.id.et_upgrade_add_travel_flightNo, "field 'et_upgrade_add_travel_flightNo'", AirEditText.class);
        target.et_upgrade_add_travel_phone = Utils.findRequiredViewAsType(source, R.id.et_upgrade_add_travel_phone, "field 'et_upgrade_add_travel_phone'", AirEditText.class);
        target.travel_service_view = Utils.findRequiredViewAsType(source, R.id.travel_service_view, "field 'travel_service_view'", TravelServiceWhatView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // The same pattern as the submit button: look up the view, cast it, keep it, then attach a
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        rightView = view;
        // onViewClick dispatches this click by id to the history branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked,this);
                target.onViewClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The SMS link has no listener set here; the activity attaches one in handleIntent.
        target.send_invitation_sms = Utils.findRequiredViewAsType(source, R.id.send_invitation_sms, "field 'send_invitation_sms'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding works once. A second call finds target null and throws.
        UpgradeAddTravelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, so the activity must not touch these views after unbind.
        target.et_upgrade_add_travel_cert = null;
        target.bt_dialog_upgrade_travel_submit = null;
        target.et_upgrade_add_travel_flightNo = null;
        target.et_upgrade_add_travel_phone = null;
        target.travel_service_view = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_right = null;
        target.send_invitation_sms = null;

        // Listeners are removed through the saved references, because the activity's own fields
        // are already null at this point.
        submitView.setOnClickListener(null);
        submitView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
