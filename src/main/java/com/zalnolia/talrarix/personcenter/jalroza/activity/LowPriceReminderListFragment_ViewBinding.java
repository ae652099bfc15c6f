/*
 * Connects LowPriceReminderListFragment's annotated fields and its onViewClick handler to views in
 * the inflated layout. The constructor looks up each required view by id, casts it to the field's
 * type and assigns it. It then routes the add button's clicks through a debouncing listener, with
 * instrumentation calls before and after the handler. unbind reverses this by nulling every bound
 * field and removing the listener, and a second unbind throws.
 */
package com.zalnolia.talrarix.personcenter.jalroza.activity;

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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class LowPriceReminderListFragment_ViewBinding implements Unbinder {
  private LowPriceReminderListFragment target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been cleared.
   */
  private View btnAddTravelView;

  @UiThread
  public LowPriceReminderListFragment_ViewBinding(final LowPriceReminderListFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.recycler_view_lower_price_reminder = Utils.findRequiredViewAsType(source, R.id.recycler_view_lower_price_reminder, "field 'recycler_view_lower_price_reminder'", RecyclerView.class);
    // Fetched as a plain View first because the same view both fills btn_add_travel and receives
    // the click listener. The description names both uses for the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.btn_add_travel, "field 'btn_add_travel' and method 'onViewClick'");
    target.btn_add_travel = Utils.castView(view, R.id.btn_add_travel, "field 'btn_add_travel'", FloatingActionButton.class);
    btnAddTravelView = view;
    // Butterknife's debouncing listener ignores repeat clicks that arrive before its reset runs on
    // the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LowPriceReminderListFragment target = this.target;
    // Clearing target first means a second call fails at once with IllegalStateException instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.recycler_view_lower_price_reminder = null;
    target.btn_add_travel = null;

    // Removing the listener drops its captured reference to the fragment.
    btnAddTravelView.setOnClickListener(null);
    btnAddTravelView = null;
  }
}
