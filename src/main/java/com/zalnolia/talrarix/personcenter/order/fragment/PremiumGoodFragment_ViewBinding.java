/*
 * Butter Knife binding for PremiumGoodFragment: assigns the title, list and confirm button fields,
 * and sends debounced clicks on btn_confirm, btn_dismiss and iv_dismiss to the fragment's single
 * `onClick`, which tells them apart by view id. `unbind` nulls the fields, detaches all three
 * listeners, and throws if it is called twice.
 */
package com.zalnolia.talrarix.personcenter.order.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class PremiumGoodFragment_ViewBinding implements Unbinder {
  private PremiumGoodFragment target;

  /**
   * The three clickable views are kept here because only btn_confirm also has a fragment field,
   * and `unbind` must detach each listener.
   */
  private View viewBtnConfirm;

  private View viewBtnDismiss;

  private View viewIvDismiss;

  @UiThread
  public PremiumGoodFragment_ViewBinding(final PremiumGoodFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // btn_confirm is both stored as a field and given a click listener, so it is looked up once
    // and cast afterwards.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", AirButton.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // btn_dismiss and iv_dismiss have no fragment field; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.btn_dismiss, "method 'onClick'");
    viewBtnDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onClick'");
    viewIvDismiss = view;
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
    PremiumGoodFragment target = this.target;
    // A second `unbind` finds target already null and throws instead of touching cleared views.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.btnConfirm = null;

    // Clearing the listeners releases the anonymous classes that hold the fragment, so the views
    // no longer keep it reachable.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewBtnDismiss.setOnClickListener(null);
    viewBtnDismiss = null;
    viewIvDismiss.setOnClickListener(null);
    viewIvDismiss = null;
  }
}
