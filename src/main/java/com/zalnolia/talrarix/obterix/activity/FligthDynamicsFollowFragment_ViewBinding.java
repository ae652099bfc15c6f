/*
 * Connects the fragment's annotated fields and its click handler to views in the inflated layout,
 * and removes those links again. The constructor looks up each required view by id and fails if
 * one is missing or has the wrong type. It then wires the add-flight button to onViewClick through
 * a debouncing listener, with instrumentation enter and exit calls around it. unbind clears every
 * field and the listener, and it may run only once.
 */
package com.zalnolia.talrarix.obterix.activity;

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
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;

public class FligthDynamicsFollowFragment_ViewBinding implements Unbinder {
  private FligthDynamicsFollowFragment target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View clickView0;

  @UiThread
  public FligthDynamicsFollowFragment_ViewBinding(final FligthDynamicsFollowFragment target,
      View source) {
    this.target = target;

    View view;
    target.recycler_view_refreshlayout = Utils.findRequiredViewAsType(source, R.id.recycler_view_refreshlayout, "field 'recycler_view_refreshlayout'", RecyclerView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_flight, "method 'onViewClick'");
    clickView0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The enter and exit calls surround the handler so the instrumentation sees both the start
        // and the end of the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FligthDynamicsFollowFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_refreshlayout = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.easylayout = null;

    clickView0.setOnClickListener(null);
    clickView0 = null;
  }
}
