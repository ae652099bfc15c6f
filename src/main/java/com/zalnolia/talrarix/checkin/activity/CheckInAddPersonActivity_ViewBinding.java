/*
 * Binds the activity's view fields to views found by id in a source view, and routes clicks on the
 * submit button and the two mode tabs to onViewClick. Each of those three clickable views is also
 * kept in a field so unbind can reset its listener. The click handlers are debounced and wrap the
 * call between instrumentation enter and exit calls. unbind clears every field and then the
 * target, so calling it twice throws.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;
import com.zalnolia.talrarix.common.widget.textview.LeftRedLineTextView;
import com.tendcloud.dot.DotOnclickListener;

/**
 * T lets subclasses of the activity reuse these bindings; target is held until unbind.
 */
public class CheckInAddPersonActivity_ViewBinding<T extends CheckInAddPersonActivity> implements Unbinder {
  protected T target;

  private View submitView;

  private View registerNumView;

  private View ticketView;

  /**
   * Each required lookup throws, naming the field, when a view is missing or of the wrong type, so
   * a layout lacking one of these ids cannot be bound.
   */
  public CheckInAddPersonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_add_travel_has_order_person = Utils.findRequiredView(source, R.id.ll_add_travel_has_order_person, "field 'll_add_travel_has_order_person'");
    // Clickable views are looked up once, cast into the field, stored for unbind and given a
    // listener; the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_add_for_registernum, "field 'll_add_for_registernum' and method 'onViewClick'");
    target.ll_add_for_registernum = Utils.castView(view, R.id.ll_add_for_registernum, "field 'll_add_for_registernum'", LeftRedLineTextView.class);
    registerNumView = view;
    // The debouncing listener drops rapid repeat clicks, and the enter and exit calls bracket
    // target.onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit(); 
      }
    });
    target.recycler_view_checkin_add_person = Utils.findRequiredViewAsType(source, R.id.recycler_view_checkin_add_person, "field 'recycler_view_checkin_add_person'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_for_tiecket, "field 'll_add_for_tiecket' and method 'onViewClick'");
    target.ll_add_for_tiecket = Utils.castView(view, R.id.ll_add_for_tiecket, "field 'll_add_for_tiecket'", LeftRedLineTextView.class);
    ticketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit(); 
      }
    });
    target.view_tag = Utils.findRequiredView(source, R.id.view_tag, "field 'view_tag'");
    target.et_checkin_add_person_name = Utils.findRequiredViewAsType(source, R.id.et_checkin_add_person_name, "field 'et_checkin_add_person_name'", AirEditText.class);
    target.et_checkin_add_person_cert = Utils.findRequiredViewAsType(source, R.id.et_checkin_add_person_cert, "field 'et_checkin_add_person_cert'", AirEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit' and method 'onViewClick'");
    target.bt_dialog_conn_travel_submit = Utils.castView(view, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit(); 
      }
    });
    target.ll_parent_checkin_add_person = Utils.findRequiredView(source, R.id.ll_parent_checkin_add_person, "field 'll_parent_checkin_add_person'");
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared only at the end, a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the activity stops holding the views after unbinding.
    target.ll_add_travel_has_order_person = null;
    target.ll_add_for_registernum = null;
    target.recycler_view_checkin_add_person = null;
    target.ll_add_for_tiecket = null;
    target.view_tag = null;
    target.et_checkin_add_person_name = null;
    target.et_checkin_add_person_cert = null;
    target.bt_dialog_conn_travel_submit = null;
    target.ll_parent_checkin_add_person = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;

    // Each stored view gets a replacement listener so the old handler, which captures the target,
    // is dropped; the stored view is then released.
    registerNumView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    registerNumView = null;
    ticketView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ticketView = null;
    submitView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    submitView = null;

    this.target = null;
  }
}
