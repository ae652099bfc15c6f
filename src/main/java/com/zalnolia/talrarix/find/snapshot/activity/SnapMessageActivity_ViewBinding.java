/*
 * Binds SnapMessageActivity's three count labels and makes three rows clickable. All three rows
 * send their clicks to the same target.onClick, which has to tell them apart by view id. Each row
 * view is kept in its own field so unbind can detach its listener. The labels are only assigned
 * here and cleared in unbind.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class SnapMessageActivity_ViewBinding implements Unbinder {
  private SnapMessageActivity target;

  private View viewSnapLike;

  private View viewSnapFocus;

  private View viewSnapSystem;

  @UiThread
  public SnapMessageActivity_ViewBinding(final SnapMessageActivity target, View source) {
    this.target = target;

    // The local view is reused for each row, so each row is saved to its field before the next
    // lookup overwrites it. Otherwise unbind could not reach the earlier rows.
    View view;
    target.tvSnapLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_snap_like_count, "field 'tvSnapLikeCount'", TextView.class);
    target.tvSnapFocusCount = Utils.findRequiredViewAsType(source, R.id.tv_snap_focus_count, "field 'tvSnapFocusCount'", TextView.class);
    target.tvSnapSysCount = Utils.findRequiredViewAsType(source, R.id.tv_snap_sys_count, "field 'tvSnapSysCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_snap_like, "method 'onClick'");
    viewSnapLike = view;
    // DebouncingOnClickListener keeps one enabled flag shared by all its instances. A second tap
    // on any of these rows is dropped until the main thread resets it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_snap_focus, "method 'onClick'");
    viewSnapFocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_snap_system, "method 'onClick'");
    viewSnapSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SnapMessageActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSnapLikeCount = null;
    target.tvSnapFocusCount = null;
    target.tvSnapSysCount = null;

    // Listeners are removed from the saved row views, then the fields are nulled so the binding no
    // longer holds the views.
    viewSnapLike.setOnClickListener(null);
    viewSnapLike = null;
    viewSnapFocus.setOnClickListener(null);
    viewSnapFocus = null;
    viewSnapSystem.setOnClickListener(null);
    viewSnapSystem = null;
  }
}
