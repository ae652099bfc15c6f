/*
 * Butter Knife view binding for AirInsuranceUSActivity. The constructor looks up each annotated
 * view in the source hierarchy, assigns it to the activity's fields and attaches click listeners
 * that route to the activity's onClick. unbind reverses this by clearing the fields and listeners,
 * and it may succeed only once per binding.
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

public class AirInsuranceUSActivity_ViewBinding implements Unbinder {
  private AirInsuranceUSActivity target;

  /**
   * Kept, together with circleProgressBar, so that unbind can remove the listener it installed.
   */
  private View viewMask;

  private View circleProgressBar;

  @UiThread
  public AirInsuranceUSActivity_ViewBinding(final AirInsuranceUSActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAmountActually = Utils.findRequiredViewAsType(source, R.id.tv_amount_actually, "field 'tvAmountActually'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.btnTransact = Utils.findRequiredViewAsType(source, R.id.btn_transact, "field 'btnTransact'", AirButton.class);
    target.llFeeDetails = Utils.findRequiredViewAsType(source, R.id.ll_fee_details, "field 'llFeeDetails'", LinearLayout.class);
    target.tvAirInsuranceName = Utils.findRequiredViewAsType(source, R.id.tv_air_insurance_name, "field 'tvAirInsuranceName'", TextView.class);
    target.tvAirInsuranceTotal = Utils.findRequiredViewAsType(source, R.id.tv_air_insurance_total, "field 'tvAirInsuranceTotal'", TextView.class);
    target.tvAirInsuranceCount = Utils.findRequiredViewAsType(source, R.id.tv_air_insurance_count, "field 'tvAirInsuranceCount'", TextView.class);
    target.rvFeeView = Utils.findRequiredViewAsType(source, R.id.rv_fee_view, "field 'rvFeeView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_mask, "method 'onClick'");
    viewMask = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_progress_bar, "method 'onClick'");
    circleProgressBar = view;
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
  @CallSuper
  public void unbind() {
    AirInsuranceUSActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAmountActually = null;
    target.tvDetails = null;
    target.btnTransact = null;
    target.llFeeDetails = null;
    target.tvAirInsuranceName = null;
    target.tvAirInsuranceTotal = null;
    target.tvAirInsuranceCount = null;
    target.rvFeeView = null;

    // Detaching the listeners means these views no longer hold inner classes that reference the
    // activity.
    viewMask.setOnClickListener(null);
    viewMask = null;
    circleProgressBar.setOnClickListener(null);
    circleProgressBar = null;
  }
}
