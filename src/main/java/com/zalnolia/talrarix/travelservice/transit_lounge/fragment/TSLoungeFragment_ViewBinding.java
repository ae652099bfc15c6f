/*
 * Connects a TSLoungeFragment to its inflated view. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and attaches click listeners to the two close controls
 * that forward to the fragment's onClick. unbind reverses this by clearing the fields and
 * listeners, and it may run only once per binding.
 */
package com.zalnolia.talrarix.travelservice.transit_lounge.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class TSLoungeFragment_ViewBinding implements Unbinder {
  private TSLoungeFragment target;

  /**
   * Both close views are kept so unbind can remove the listeners set on them.
   */
  private View viewIvClose;

  private View viewBtClose;

  @UiThread
  public TSLoungeFragment_ViewBinding(final TSLoungeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is absent from source or
    // the view has another type.
    target.clDeparture = Utils.findRequiredViewAsType(source, R.id.cl_departure, "field 'clDeparture'", TitleContentLayout.class);
    target.clTerminal = Utils.findRequiredViewAsType(source, R.id.cl_terminal, "field 'clTerminal'", TitleContentLayout.class);
    target.clRegion = Utils.findRequiredViewAsType(source, R.id.cl_region, "field 'clRegion'", TitleContentLayout.class);
    target.clNeargate = Utils.findRequiredViewAsType(source, R.id.cl_neargate, "field 'clNeargate'", TitleContentLayout.class);
    target.clAddress = Utils.findRequiredViewAsType(source, R.id.cl_address, "field 'clAddress'", TitleContentLayout.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ShapeImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Each click that reaches onClick passes
    // through an instrumentation enter and exit pair both here and inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_close, "method 'onClick'");
    viewBtClose = view;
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
    TSLoungeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail on the check above instead of touching
    // fields that are already cleared.
    this.target = null;

    target.clDeparture = null;
    target.clTerminal = null;
    target.clRegion = null;
    target.clNeargate = null;
    target.clAddress = null;
    target.ivMap = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtClose.setOnClickListener(null);
    viewBtClose = null;
  }
}
