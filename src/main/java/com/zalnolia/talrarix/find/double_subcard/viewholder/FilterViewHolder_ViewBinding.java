/*
 * Binds FilterViewHolder's recycle_view field and sends clicks on tv_reset and tv_sure to its
 * onClick, each through a debounced, instrumented listener. unbind nulls the field and removes
 * both listeners, keeping the views here for that purpose. It throws if called twice.
 */
package com.zalnolia.talrarix.find.double_subcard.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class FilterViewHolder_ViewBinding implements Unbinder {
  private FilterViewHolder target;

  private View resetView;

  private View sureView;

  @UiThread
  public FilterViewHolder_ViewBinding(final FilterViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if recycle_view is missing from source or is not a RecyclerView.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // tv_reset and tv_sure are click-only: the holder has no field for either.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    FilterViewHolder target = this.target;
    // Clearing target before anything else makes any repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;

    resetView.setOnClickListener(null);
    resetView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
