/*
 * Binds PremiumListFragment to its layout with ButterKnife. The constructor looks up the title,
 * the list and the confirm button and stores them on the fragment. It routes clicks from the
 * confirm button and the two dismiss views to the fragment's onClick, wrapped in instrumentation
 * enter and exit calls. Each clicked view is also kept here so unbind can detach its listener.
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

public class PremiumListFragment_ViewBinding implements Unbinder {
  private PremiumListFragment target;

  private View viewBtnConfirm;

  private View viewDismissTop;

  private View viewDismissBottom;

  @UiThread
  public PremiumListFragment_ViewBinding(final PremiumListFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // btn_confirm is both a field and a click target, so it is found once, cast to AirButton, and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", AirButton.class);
    viewBtnConfirm = view;
    // The debouncing listener drops a click that arrives before its posted re-enable runs on the
    // main thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The dismiss views have no field on the fragment and are kept here only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.tv_dismiss_top, "method 'onClick'");
    viewDismissTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dismiss_bottom, "method 'onClick'");
    viewDismissBottom = view;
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
    PremiumListFragment target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code must not touch them after
    // unbinding.
    target.tvTitle = null;
    target.recyclerView = null;
    target.btnConfirm = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewDismissTop.setOnClickListener(null);
    viewDismissTop = null;
    viewDismissBottom.setOnClickListener(null);
    viewDismissBottom = null;
  }
}
