/*
 * Wires a search fragment's layout views to its fields and sends every clickable view's click to
 * the fragment's single onViewClick. The constructor looks up each id in the source view and fails
 * if any id is missing or has the wrong type. Clickable views are also kept in this binding's own
 * fields, so unbind can later detach their listeners. unbind must run exactly once, after the
 * constructor; it clears the fragment's view fields and then removes the listeners.
 */
package com.zalnolia.talrarix.obterix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirRightEditText;
import com.zalnolia.talrarix.common.widget.flowlayout.TagFlowLayout;

public class FllightDynamicsSearchFragemnt_ViewBinding implements Unbinder {
  private FllightDynamicsSearchFragemnt target;

  /**
   * These hold only the views that received a listener, so unbind can detach them. The field names
   * do not always match the ids they hold: see the assignments in the constructor.
   */
  private View etFlightDateView;
  private View etEndAirPortView;
  private View etStartAirPortView;
  private View tvRightView;
  private View tvAirLineSearchView;
  private View tvFlightNumSearchView;
  private View btnSubmitObteRixView;
  private View viewRootBgView;
  private View clFlightHeaderView;

  @UiThread
  public FllightDynamicsSearchFragemnt_ViewBinding(final FllightDynamicsSearchFragemnt target,
      View source) {
    // Kept so unbind can clear the fragment's fields; a null here later means the bindings are
    // already cleared.
    this.target = target;

    View view;
    // The quoted string is used only in the exception message when the id is absent from source or
    // is not the requested type.
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_flight_num = Utils.findRequiredViewAsType(source, R.id.et_flight_num, "field 'et_flight_num'", AirEditText.class);
    // The lookup and the cast are done separately so that the same view object can be both stored
    // on the target and kept for detaching its listener.
    view = Utils.findRequiredView(source, R.id.et_flight_date, "field 'et_flight_date' and method 'onViewClick'");
    target.et_flight_date = Utils.castView(view, R.id.et_flight_date, "field 'et_flight_date'", AirEditText.class);
    etFlightDateView = view;
    // The debouncing base class drops a second click that arrives before the first has finished
    // being posted, across all views bound this way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls wrap the fragment's handler so the instrumentation library
        // records the click around it.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // Every bound view calls this same method, so onViewClick has to tell the views apart by
        // p0's id.
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_end_air_port, "field 'et_end_air_port' and method 'onViewClick'");
    target.et_end_air_port = Utils.castView(view, R.id.et_end_air_port, "field 'et_end_air_port'", AirRightEditText.class);
    etEndAirPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_start_air_port, "field 'et_start_air_port' and method 'onViewClick'");
    target.et_start_air_port = Utils.castView(view, R.id.et_start_air_port, "field 'et_start_air_port'", AirEditText.class);
    etStartAirPortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.cl_flight_dynameics_parent = Utils.findRequiredViewAsType(source, R.id.cl_flight_dynameics_parent, "field 'cl_flight_dynameics_parent'", ConstraintLayout.class);
    target.group_city = Utils.findRequiredViewAsType(source, R.id.group_city, "field 'group_city'", Group.class);
    target.group_clear = Utils.findRequiredViewAsType(source, R.id.group_clear, "field 'group_clear'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.flow_layout_flight_daynamic = Utils.findRequiredViewAsType(source, R.id.flow_layout_flight_daynamic, "field 'flow_layout_flight_daynamic'", TagFlowLayout.class);
    // Bound as a plain View, so no cast is done and any view type is accepted.
    target.ll_flight_header = Utils.findRequiredView(source, R.id.ll_flight_header, "field 'll_flight_header'");
    view = Utils.findRequiredView(source, R.id.tv_air_line_search, "field 'tv_air_line_search' and method 'onViewClick'");
    target.tv_air_line_search = Utils.castView(view, R.id.tv_air_line_search, "field 'tv_air_line_search'", TextView.class);
    tvAirLineSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flight_num_search, "field 'tv_flight_num_search' and method 'onViewClick'");
    target.tv_flight_num_search = Utils.castView(view, R.id.tv_flight_num_search, "field 'tv_flight_num_search'", TextView.class);
    tvFlightNumSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_flight_dynamics, "field 'btn_submit_flight_dynamics' and method 'onViewClick'");
    target.btn_submit_flight_dynamics = Utils.castView(view, R.id.btn_submit_flight_dynamics, "field 'btn_submit_flight_dynamics'", Button.class);
    // Despite its name, this field holds the btn_submit_flight_dynamics view.
    btnSubmitObteRixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // tv_clear_history and iv_exchange have no field on target. They are bound only for their
    // clicks, yet both ids must still exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'onViewClick'");
    // This field holds the tv_clear_history view, not a root background.
    viewRootBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exchange, "method 'onViewClick'");
    // This field holds the iv_exchange view, not the header layout.
    clFlightHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before anything else, so a second unbind call hits
    // the check and throws instead of clearing twice.
    FllightDynamicsSearchFragemnt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are nulled so the fragment stops referencing views from this layout once the
    // bindings are cleared.
    target.tv_toolbar_title = null;
    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.et_flight_num = null;
    target.et_flight_date = null;
    target.et_end_air_port = null;
    target.et_start_air_port = null;
    target.cl_flight_dynameics_parent = null;
    target.group_city = null;
    target.group_clear = null;
    target.tv_right = null;
    target.flow_layout_flight_daynamic = null;
    target.ll_flight_header = null;
    target.tv_air_line_search = null;
    target.tv_flight_num_search = null;
    target.btn_submit_flight_dynamics = null;

    // Each listener captures the fragment, so it is detached before the view reference is dropped.
    // This relies on the constructor having set all nine fields.
    etFlightDateView.setOnClickListener(null);
    etFlightDateView = null;
    etEndAirPortView.setOnClickListener(null);
    etEndAirPortView = null;
    etStartAirPortView.setOnClickListener(null);
    etStartAirPortView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvAirLineSearchView.setOnClickListener(null);
    tvAirLineSearchView = null;
    tvFlightNumSearchView.setOnClickListener(null);
    tvFlightNumSearchView = null;
    btnSubmitObteRixView.setOnClickListener(null);
    btnSubmitObteRixView = null;
    viewRootBgView.setOnClickListener(null);
    viewRootBgView = null;
    clFlightHeaderView.setOnClickListener(null);
    clFlightHeaderView = null;
  }
}
