/*
 * Binds the baby-plan order screen's views into fields of the target activity when constructed,
 * and releases them in unbind. The constructor finds each required view in source and assigns it
 * to a target field. Two of the views also get debouncing click listeners, which forward to
 * target.onClick between NBSActionInstrumentation enter and exit calls. Those two views are kept
 * in fields so that unbind can remove their listeners after it clears the target's fields.
 */
package com.neu.airchina.serviceorder.baby;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class BabyPlanServiceOrderActivity_ViewBinding<T extends BabyPlanServiceOrderActivity> extends BaseButterknifeActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can remove the click listener from the rule text view.
   */
  private View viewApplyRule;

  /**
   * The apply button has no target field, so unbind can reach it only through this reference.
   */
  private View viewApplyButton;

  @UiThread
  public BabyPlanServiceOrderActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in the error message.
    target.et_baby_plan_apply_name = Utils.findRequiredViewAsType(source, R.id.et_baby_plan_apply_name, "field 'et_baby_plan_apply_name'", EditText.class);
    target.et_baby_plan_apply_phone = Utils.findRequiredViewAsType(source, R.id.et_baby_plan_apply_phone, "field 'et_baby_plan_apply_phone'", EditText.class);
    target.cb_baby_plan_apply = Utils.findRequiredViewAsType(source, R.id.cb_baby_plan_apply, "field 'cb_baby_plan_apply'", CheckBox.class);
    target.tv_dep_date = Utils.findRequiredViewAsType(source, R.id.tv_dep_date, "field 'tv_dep_date'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_flight_no = Utils.findRequiredViewAsType(source, R.id.tv_flight_no, "field 'tv_flight_no'", TextView.class);
    target.tv_baby_plan_airline = Utils.findRequiredViewAsType(source, R.id.tv_baby_plan_airline, "field 'tv_baby_plan_airline'", TextView.class);
    target.tv_start_airport = Utils.findRequiredViewAsType(source, R.id.tv_start_airport, "field 'tv_start_airport'", TextView.class);
    target.tv_end_airport = Utils.findRequiredViewAsType(source, R.id.tv_end_airport, "field 'tv_end_airport'", TextView.class);
    target.tv_end_time_space = Utils.findRequiredViewAsType(source, R.id.tv_end_time_space, "field 'tv_end_time_space'", TextView.class);
    // The rule view is both a field and a click source, so it is looked up once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_baby_plan_apply_rule, "field 'tv_baby_plan_apply_rule' and method 'onClick'");
    target.tv_baby_plan_apply_rule = Utils.castView(view, R.id.tv_baby_plan_apply_rule, "field 'tv_baby_plan_apply_rule'", TextView.class);
    viewApplyRule = view;
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself, so a
    // quick double tap calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The apply button is bound only to a method, so there is no cast and no field assignment for
    // it.
    view = Utils.findRequiredView(source, R.id.btn_baby_plan_apply, "method 'onClick'");
    viewApplyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind runs, so the clearing below acts on the
    // same target.
    T target = this.target;

    super.unbind();

    target.et_baby_plan_apply_name = null;
    target.et_baby_plan_apply_phone = null;
    target.cb_baby_plan_apply = null;
    target.tv_dep_date = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_flight_no = null;
    target.tv_baby_plan_airline = null;
    target.tv_start_airport = null;
    target.tv_end_airport = null;
    target.tv_end_time_space = null;
    target.tv_baby_plan_apply_rule = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the target, reachable.
    viewApplyRule.setOnClickListener(null);
    viewApplyRule = null;
    viewApplyButton.setOnClickListener(null);
    viewApplyButton = null;
  }
}
