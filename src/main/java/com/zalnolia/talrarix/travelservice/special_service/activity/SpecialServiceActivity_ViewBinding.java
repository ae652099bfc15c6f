/*
 * Wires a SpecialServiceActivity to its inflated layout with Butterknife. The constructor looks up
 * each view by resource id in source, casts it and stores it in the matching activity field, then
 * hooks the transact button to the activity's onClick. unbind reverses this by nulling every field
 * and detaching the click listener, and it can succeed only once per binding. The button view is
 * kept in its own field so unbind can still reach it after the activity's references are cleared.
 */
package com.zalnolia.talrarix.travelservice.special_service.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.NumberLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.WarmPromptView;
import com.zalnolia.talrarix.common.widget.travelservice.SpecialServiceBabyLayout;
import com.zalnolia.talrarix.common.widget.travelservice.SpecialServicePlaneWheelchairLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;

public class SpecialServiceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private SpecialServiceActivity target;
    /**
     * Kept apart from target.btnTransact because unbind nulls the activity field first and must
     * still remove the listener from this view.
     */
    private View btnTransactView;

    /**
     * Each lookup uses Butterknife's required-view helpers, which throw an exception naming the
     * quoted field when the id is absent from source or the view has another type. A layout change
     * therefore fails here rather than as a later null dereference.
     */
    @UiThread
    public SpecialServiceActivity_ViewBinding(final SpecialServiceActivity target, View source) {
        this.target = target;

        View view;
        target.flightLayout = Utils.findRequiredViewAsType(source, R.id.tf_flight_layout, "field 'flightLayout'", TravelServiceFlightLayout.class);
        target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.tl_order, "field 'orderTitleLayout'", OrderTitleLayout.class);
        target.slCheckedWheelchairType = Utils.findRequiredViewAsType(source, R.id.sl_checked_wheelchair_type, "field 'slCheckedWheelchairType'", TitleContentLayout.class);
        target.clPassengerName = Utils.findRequiredViewAsType(source, R.id.cl_passenger_name, "field 'clPassengerName'", TitleContentLayout.class);
        target.clIdNumber = Utils.findRequiredViewAsType(source, R.id.cl_id_number, "field 'clIdNumber'", TitleContentLayout.class);
        target.clTicketNumber = Utils.findRequiredViewAsType(source, R.id.cl_ticket_number, "field 'clTicketNumber'", TitleContentLayout.class);
        target.babyLayout = Utils.findRequiredViewAsType(source, R.id.il_baby, "field 'babyLayout'", SpecialServiceBabyLayout.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.cl_contact, "field 'contactLayout'", ContactAddLayout.class);
        target.warmPromptView = Utils.findRequiredViewAsType(source, R.id.wpv_warm_prompt, "field 'warmPromptView'", WarmPromptView.class);
        target.cbRules = Utils.findRequiredViewAsType(source, R.id.cb_rules, "field 'cbRules'", CheckBox.class);
        target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
        // Fetched as a plain View first because the same instance fills the typed field and
        // receives the click listener. The description names both, so a missing id reports the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.btn_transact, "field 'btnTransact' and method 'onClick'");
        target.btnTransact = Utils.castView(view, R.id.btn_transact, "field 'btnTransact'", AirButton.class);
        btnTransactView = view;
        // Butterknife's debouncing listener ignores repeated clicks in quick succession, so a
        // double tap normally reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls wrap the activity's handler so the instrumentation
                // agent can measure it; onClick itself takes no arguments.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.clAnimalType = Utils.findRequiredViewAsType(source, R.id.cl_animal_type, "field 'clAnimalType'", ConstraintLayout.class);
        target.rgAnimalMethod = Utils.findRequiredViewAsType(source, R.id.rg_animal_method, "field 'rgAnimalMethod'", RadioGroup.class);
        target.rbtnAnimalOne = Utils.findRequiredViewAsType(source, R.id.rbtn_animal_one, "field 'rbtnAnimalOne'", RadioButton.class);
        target.rbtnAnimalTwo = Utils.findRequiredViewAsType(source, R.id.rbtn_animal_two, "field 'rbtnAnimalTwo'", RadioButton.class);
        target.clAnimalCount = Utils.findRequiredViewAsType(source, R.id.cl_animal_count, "field 'clAnimalCount'", TitleContentLayout.class);
        target.planeWheelchairLayout = Utils.findRequiredViewAsType(source, R.id.wheelchair_layout, "field 'planeWheelchairLayout'", SpecialServicePlaneWheelchairLayout.class);
        target.ilPassengerAge = Utils.findRequiredViewAsType(source, R.id.il_passenger_age, "field 'ilPassengerAge'", NumberLayout.class);
    }

    /**
     * Reads and clears target before releasing any field, so a second call hits the null check and
     * throws instead of acting on a released activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        SpecialServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flightLayout = null;
        target.orderTitleLayout = null;
        target.slCheckedWheelchairType = null;
        target.clPassengerName = null;
        target.clIdNumber = null;
        target.clTicketNumber = null;
        target.babyLayout = null;
        target.contactLayout = null;
        target.warmPromptView = null;
        target.cbRules = null;
        target.tvRules = null;
        target.btnTransact = null;
        target.clAnimalType = null;
        target.rgAnimalMethod = null;
        target.rbtnAnimalOne = null;
        target.rbtnAnimalTwo = null;
        target.clAnimalCount = null;
        target.planeWheelchairLayout = null;
        target.ilPassengerAge = null;

        // Removing the listener drops the anonymous class's reference to the activity, which it
        // captured through the final target parameter.
        btnTransactView.setOnClickListener(null);
        btnTransactView = null;

    }
}
