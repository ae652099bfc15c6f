/*
 * Connects BabyPlanApplyActivity's view fields and submit button to views under a given root, and
 * disconnects them in unbind. The constructor looks up each required view by id and type, then
 * routes submit clicks to target.setListener through a debouncing listener wrapped in NetworkBench
 * click hooks. unbind nulls every field and detaches that listener.
 */
package com.neu.airchina.serviceorder.baby;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class BabyPlanApplyActivity_ViewBinding<T extends BabyPlanApplyActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    @UiThread
    public BabyPlanApplyActivity_ViewBinding(final T target, View source) {
        super(target, source);
        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name appears in that error.
        target.tv_baby_plan_passanger_name = Utils.findRequiredViewAsType(source, R.id.tv_baby_plan_passanger_name, "field 'tv_baby_plan_passanger_name'", TextView.class);
        target.tv_baby_plan_passanger_card = Utils.findRequiredViewAsType(source, R.id.tv_baby_plan_passanger_card, "field 'tv_baby_plan_passanger_card'", TextView.class);
        target.tv_baby_plan_apply_name = Utils.findRequiredViewAsType(source, R.id.tv_baby_plan_apply_name, "field 'tv_baby_plan_apply_name'", TextView.class);
        target.tv_baby_plan_apply_passanger_card = Utils.findRequiredViewAsType(source, R.id.tv_baby_plan_apply_passanger_card, "field 'tv_baby_plan_apply_passanger_card'", TextView.class);
        // 机票
        target.tv_baby_plan_ticket_num = Utils.findRequiredViewAsType(source, R.id.tv_baby_plan_ticket_num, "field 'tv_baby_plan_ticket_num'", TextView.class);
        target.tv_dep_date = Utils.findRequiredViewAsType(source, R.id.tv_dep_date, "field 'tv_dep_date'", TextView.class);
        target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_flight_no = Utils.findRequiredViewAsType(source, R.id.tv_flight_no, "field 'tv_flight_no'", TextView.class);
        target.tv_start_airport = Utils.findRequiredViewAsType(source, R.id.tv_start_airport, "field 'tv_start_airport'", TextView.class);
        target.tv_end_time_space = Utils.findRequiredViewAsType(source, R.id.tv_end_time_space, "field 'tv_end_time_space'", TextView.class);

        View view;
        // The quoted text names the target method so a missing button yields a readable error.
        view = Utils.findRequiredView(source, R.id.btn_baby_plan_submit, "method 'setListener'");
        // Kept so unbind can remove the click listener later.
        submitButton = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a fast double
        // tap starts one submit, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.setListener(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind so its fields can still be cleared after the base
        // binding releases it.
        T target = this.target;
        super.unbind();
        target.tv_baby_plan_passanger_name = null;
        target.tv_baby_plan_passanger_card = null;
        target.tv_baby_plan_apply_name = null;
        target.tv_baby_plan_apply_passanger_card = null;
        // 机票
        target.tv_baby_plan_ticket_num = null;
        target.tv_dep_date = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.tv_flight_no = null;
        target.tv_start_airport = null;
        target.tv_end_time_space = null;

        // Removing the listener drops the anonymous class's reference to the activity held by the
        // button.
        submitButton.setOnClickListener(null);
        submitButton = null;
    }

    /**
     * Holds the submit button between binding and unbind; null once unbound.
     */
    private View submitButton;
}
