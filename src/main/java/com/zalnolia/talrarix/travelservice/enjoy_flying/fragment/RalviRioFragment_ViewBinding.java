/*
 * Binds the dialog's four views into the fragment's fields and attaches debounced click listeners
 * to its two close views. Each listener wraps its call to target.onClick in instrumentation
 * enter/exit calls. unbind clears the fields and listeners again, and calling it a second time
 * throws.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.common.widget.AirButton;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class RalviRioFragment_ViewBinding implements Unbinder {
  private RalviRioFragment target;

  /**
   * Kept only so unbind can remove the listener attached to it.
   */
  private View viewDismiss;

  private View viewClose;

  @UiThread
  public RalviRioFragment_ViewBinding(final RalviRioFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or has the
    // wrong type, so the layout must contain all four views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDonateSteps = Utils.findRequiredViewAsType(source, R.id.tv_donate_steps, "field 'tvDonateSteps'", TextView.class);
    target.tvBambooCount = Utils.findRequiredViewAsType(source, R.id.tv_bamboo_count, "field 'tvBambooCount'", TextView.class);
    target.btnDonate = Utils.findRequiredViewAsType(source, R.id.btn_donate, "field 'btnDonate'", AirButton.class);
    view = Utils.findRequiredView(source, 2131368120, "method 'onClick'");
    viewDismiss = view;
    // The debouncing listener drops rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RalviRioFragment target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind fails fast
    // instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDonateSteps = null;
    target.tvBambooCount = null;
    target.btnDonate = null;

    // Listeners are detached before the references are dropped so the views no longer point back
    // at the fragment.
    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
