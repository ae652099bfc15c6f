/*
 * Connects VeldeLixFlightActivity to its inflated layout: the constructor finds each required view
 * in source and writes it into one of ten activity fields, including two VeldeLixFlightView panels
 * and a VeldeLixScrollerView. Each clickable view gets its own debouncing listener that forwards
 * to the activity between monitoring enter and exit calls. unbind reverses this, clearing the
 * fields and then the listeners.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.view.View;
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
import com.zalnolia.talrarix.travelservice.air_train.view.VeldeLixFlightView;
import com.zalnolia.talrarix.travelservice.air_train.view.VeldeLixScrollerView;

/**
 * Binds VeldeLixFlightActivity's views. Two of them, tv_right_left and tv_next, route their clicks
 * to the same onclick method.
 */
public class VeldeLixFlightActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private VeldeLixFlightActivity target;

  /**
   * Kept only so unbind can remove the listener installed on tv_right_left.
   */
  private View rightLeftView;

  /**
   * Kept only so unbind can remove the listener installed on tv_next.
   */
  private View nextView;

  @UiThread
  public VeldeLixFlightActivity_ViewBinding(final VeldeLixFlightActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // TextView, both naming the field in the message.
    view = Utils.findRequiredView(source, R.id.tv_right_left, "field 'tv_right_left' and method 'onclick'");
    target.tv_right_left = Utils.castView(view, R.id.tv_right_left, "field 'tv_right_left'", TextView.class);
    rightLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        // Both listeners call the same method, so the activity must tell the two taps apart by the
        // clicked view's id.
        target.onclick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The cast is checked against the custom view class, so the layout must declare that exact
    // type or a subclass.
    target.scroller_view = Utils.findRequiredViewAsType(source, R.id.scroller_view, "field 'scroller_view'", VeldeLixScrollerView.class);
    target.layout_flight_left = Utils.findRequiredViewAsType(source, R.id.layout_flight_left, "field 'layout_flight_left'", VeldeLixFlightView.class);
    target.layout_flight_right = Utils.findRequiredViewAsType(source, R.id.layout_flight_right, "field 'layout_flight_right'", VeldeLixFlightView.class);
    target.tv_pay_info = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tv_pay_info'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onclick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onclick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VeldeLixFlightActivity target = this.target;
    // A second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.tv_right_left = null;
    target.scroller_view = null;
    target.layout_flight_left = null;
    target.layout_flight_right = null;
    target.tv_pay_info = null;
    target.tv_title = null;
    target.tv_next = null;

    // Both listeners hold the activity through target, so each is removed to drop that reference
    // from its view.
    rightLeftView.setOnClickListener(null);
    rightLeftView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
