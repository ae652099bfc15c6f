/*
 * Binds SnapPersonSearchActivity's view fields from the inflated layout and wires its click
 * handlers. Required lookups fill the activity fields, and three views get debounced click
 * listeners that forward to the activity's onClick between instrumentation enter and exit calls.
 * The clicked views are kept here so that unbind can detach their listeners. unbind clears both
 * fields and listeners, and a second call fails.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class SnapPersonSearchActivity_ViewBinding implements Unbinder {
  private SnapPersonSearchActivity target;

  /**
   * Kept only so that unbind can remove the listener from the search button.
   */
  private View searchView;

  private View clearView;

  private View clearHistoryView;

  @UiThread
  public SnapPersonSearchActivity_ViewBinding(final SnapPersonSearchActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.recycler_view_search = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'recycler_view_search'", RecyclerView.class);
    // tv_search is both a field and a click target, so it is looked up once as a plain View, cast
    // for the field, and stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    searchView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.et_search_snap = Utils.findRequiredViewAsType(source, R.id.et_search_snap, "field 'et_search_snap'", EditText.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.rl_history = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rl_history'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_data, "field 'iv_clear_data' and method 'onClick'");
    target.iv_clear_data = Utils.castView(view, R.id.iv_clear_data, "field 'iv_clear_data'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // tv_clear_history has no field in the activity, so only the view is looked up and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'onClick'");
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SnapPersonSearchActivity target = this.target;
    // A binding can be used only once: after the first unbind, target is null and any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.recycler_view_search = null;
    target.tv_search = null;
    target.et_search_snap = null;
    target.rv_history = null;
    target.rl_history = null;
    target.iv_clear_data = null;

    // The listeners are removed so the views no longer hold this binding and, through it, the
    // activity.
    searchView.setOnClickListener(null);
    searchView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}
