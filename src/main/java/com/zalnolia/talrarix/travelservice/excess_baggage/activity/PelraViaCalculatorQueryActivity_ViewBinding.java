/*
 * Connects the query screen's views to the fields of a PelraViaCalculatorQueryActivity and sends
 * clicks on seven of them to its one onClick method. The constructor finds each view by id under
 * the given root. It stores the clickable ones in this object's own fields and gives each a
 * debounced listener that wraps the onClick call in instrumentation enter and exit hooks. unbind
 * undoes all of this exactly once: it clears the activity's fields, removes every listener and
 * drops its own references. It must come after the constructor, and a second call throws.
 */
package com.zalnolia.talrarix.travelservice.excess_baggage.activity;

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

import com.talrarix.base.view.AutoLinesTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirRightEditText;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputRegexLayout;

public class PelraViaCalculatorQueryActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and a null value is how a
   * second unbind is detected.
   */
  private PelraViaCalculatorQueryActivity target;

  /**
   * These seven fields keep the clickable views apart from the activity's fields, so unbind can
   * still reach them to remove listeners after the activity's references are cleared.
   */
  private View viewStartAirPort;

  private View viewEndAirPort;

  private View viewCabin;

  private View viewPassengerType;

  private View viewMemberCardLevel;

  private View viewSubmitObteRix;

  private View viewClickDismiss;

  /**
   * Must run on the UI thread, with source as the root to search. ButterKnife's required lookups
   * throw IllegalStateException if an id is missing, and the typed ones also throw if the view has
   * another class, so a layout change that renames or retypes any of these ids fails here.
   */
  @UiThread
  public PelraViaCalculatorQueryActivity_ViewBinding(
      final PelraViaCalculatorQueryActivity target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is found as a plain View, cast for the activity
    // field, saved for unbind, and then given its listener.
    View view;
    target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", AutoLinesTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description string names both the field and the onClick method, so a missing id produces
    // an error message that says what needed it.
    view = Utils.findRequiredView(source, R.id.et_start_air_port, "field 'et_start_air_port' and method 'onClick'");
    target.et_start_air_port = Utils.castView(view, R.id.et_start_air_port, "field 'et_start_air_port'", AirEditText.class);
    viewStartAirPort = view;
    // All seven listeners forward to the same target.onClick, so the activity must tell the views
    // apart by the clicked view's id. The anonymous class captures target, which is why unbind
    // must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The exit hook is not in a finally block, so it runs only when onClick returns normally.
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
      NBSActionInstrumentation.onClickEventExit();}
    });
    view = Utils.findRequiredView(source, R.id.et_end_air_port, "field 'et_end_air_port' and method 'onClick'");
    target.et_end_air_port = Utils.castView(view, R.id.et_end_air_port, "field 'et_end_air_port'", AirRightEditText.class);
    viewEndAirPort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
      NBSActionInstrumentation.onClickEventExit();}
    });
    view = Utils.findRequiredView(source, R.id.et_cabin, "field 'etCabin' and method 'onClick'");
    target.etCabin = Utils.castView(view, R.id.et_cabin, "field 'etCabin'", AirEditText.class);
    viewCabin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
      NBSActionInstrumentation.onClickEventExit();}
    });
    view = Utils.findRequiredView(source, R.id.et_passenger_type, "field 'etPassengerType' and method 'onClick'");
    target.etPassengerType = Utils.castView(view, R.id.et_passenger_type, "field 'etPassengerType'", AirRightEditText.class);
    viewPassengerType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
      NBSActionInstrumentation.onClickEventExit();}
    });
    view = Utils.findRequiredView(source, R.id.cl_member_card_level, "field 'clMemberCardLevel' and method 'onClick'");
    target.clMemberCardLevel = Utils.castView(view, R.id.cl_member_card_level, "field 'clMemberCardLevel'", TitleContentLayout.class);
    viewMemberCardLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
      NBSActionInstrumentation.onClickEventExit();}
    });
    // Bound without a listener, because this input layout only supplies text and is never clicked.
    target.ilTotalWeight = Utils.findRequiredViewAsType(source, R.id.il_total_weight, "field 'ilTotalWeight'", TitleInputRegexLayout.class);
    // The layout id btn_submit_flight_dynamics is bound to the field btnSubmitObteRix; the layout
    // must keep this exact id for the submit button.
    view = Utils.findRequiredView(source, R.id.btn_submit_flight_dynamics, "field 'btnSubmitObteRix' and method 'onClick'");
    target.btnSubmitObteRix = Utils.castView(view, R.id.btn_submit_flight_dynamics, "field 'btnSubmitObteRix'", Button.class);
    viewSubmitObteRix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
      NBSActionInstrumentation.onClickEventExit();}
    });
    target.tvWarmPromptContent = Utils.findRequiredViewAsType(source, R.id.tv_warm_prompt_content, "field 'tvWarmPromptContent'", TextView.class);
    // click_dismiss gets only a listener and no activity field, so after binding it can be reached
    // only through viewClickDismiss.
    view = Utils.findRequiredView(source, R.id.click_dismiss, "method 'onClick'");
    viewClickDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
      NBSActionInstrumentation.onClickEventExit();}
    });
  }

  /**
   * Clears the bindings once. It reads and nulls target first, so a repeat call fails fast instead
   * of nulling the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    PelraViaCalculatorQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so that the views are not reachable through the
    // activity after unbind.
    target.ivToolbarBack = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.et_start_air_port = null;
    target.et_end_air_port = null;
    target.etCabin = null;
    target.etPassengerType = null;
    target.clMemberCardLevel = null;
    target.ilTotalWeight = null;
    target.btnSubmitObteRix = null;
    target.tvWarmPromptContent = null;

    // Setting the listener to null removes the anonymous listener that holds the activity, so the
    // view no longer keeps the activity alive.
    viewStartAirPort.setOnClickListener(null);
    viewStartAirPort = null;
    viewEndAirPort.setOnClickListener(null);
    viewEndAirPort = null;
    viewCabin.setOnClickListener(null);
    viewCabin = null;
    viewPassengerType.setOnClickListener(null);
    viewPassengerType = null;
    viewMemberCardLevel.setOnClickListener(null);
    viewMemberCardLevel = null;
    viewSubmitObteRix.setOnClickListener(null);
    viewSubmitObteRix = null;
    viewClickDismiss.setOnClickListener(null);
    viewClickDismiss = null;
  }
}
