/*
 * Binds the cabin-selection activity's view fields from a source view and connects the right
 * toolbar icon to onClickView. Clicks pass through a debouncing listener with click
 * instrumentation around the call. unbind clears every field and the listener, and a second unbind
 * throws.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.changedate.normal.view.ChangeDateFlightLayout;

public class ChangeDateSelectCabinActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a repeated unbind be detected.
   */
  private ChangeDateSelectCabinActivity target;
  /**
   * Kept only so unbind can remove the click listener.
   */
  private View toolbarRightView;

  @UiThread
  public ChangeDateSelectCabinActivity_ViewBinding(final ChangeDateSelectCabinActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call fails with an error naming the field when the id is missing from the
    // source view.
    target.recycler_view_change_date_cabin = Utils.findRequiredViewAsType(source, R.id.recycler_view_change_date_cabin, "field 'recycler_view_change_date_cabin'", RecyclerView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    // One lookup serves both the field and the click wiring, so the error text names both.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClickView'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    toolbarRightView = view;
    // The debouncing listener drops rapid repeat taps. Only clicks it lets through reach
    // onClickView, between the instrumentation enter and exit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked,this);
        target.onClickView(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.app_bar_layout = Utils.findRequiredView(source, R.id.app_bar_layout, "field 'app_bar_layout'");
    target.change_date_flight_layout = Utils.findRequiredViewAsType(source, R.id.change_date_flight_layout, "field 'change_date_flight_layout'", ChangeDateFlightLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeDateSelectCabinActivity target = this.target;
    // The target is cleared first, so any later call takes this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_change_date_cabin = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.iv_toolbar_right = null;
    target.app_bar_layout = null;
    target.change_date_flight_layout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;

  }
}
