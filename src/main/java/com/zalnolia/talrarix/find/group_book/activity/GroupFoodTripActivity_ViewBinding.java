/*
 * Connects the layout's views to the bound fields of GroupFoodTripActivity and routes
 * confirm-button taps to its onClick. The constructor looks up each view by id and throws at once
 * when one is missing or has the wrong type. unbind reverses every assignment and may run only
 * once.
 */
package com.zalnolia.talrarix.find.group_book.activity;

import android.view.View;
import android.widget.Button;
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

public class GroupFoodTripActivity_ViewBinding implements Unbinder {
  private GroupFoodTripActivity target;

  /**
   * Kept so unbind can detach the click listener from the same button.
   */
  private View confirmView;

  @UiThread
  public GroupFoodTripActivity_ViewBinding(final GroupFoodTripActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    confirmView = view;
    // The debouncing listener collapses rapid repeat taps, and the tracing calls bracket the
    // forwarded onClick.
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
    GroupFoodTripActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.recycle_view = null;
    target.btn_confirm = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
