/*
 * Binds TicketPackageButton's switch, divider and row container by id, and routes the instruction
 * button's clicks to its onClick; unbind releases all of these.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;

public class TicketPackageButton_ViewBinding implements Unbinder {
  private TicketPackageButton target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View clickTargetView;

  @UiThread
  public TicketPackageButton_ViewBinding(final TicketPackageButton target, View source) {
    this.target = target;

    // Each required lookup throws with the given description if the id is missing from the
    // inflated layout.
    target.switch_package_button = Utils.findRequiredViewAsType(source, R.id.switch_package_button, "field 'switch_package_button'", SwitchButton.class);
    target.view_package_line = Utils.findRequiredView(source, R.id.view_package_line, "field 'view_package_line'");
    target.layout_select_package = Utils.findRequiredViewAsType(source, R.id.layout_select_package, "field 'layout_select_package'", LinearLayout.class);
    clickTargetView = Utils.findRequiredView(source, R.id.btn_pkb_instruction, "method 'onClick'");
      // The debouncing listener drops rapid repeat clicks, and each accepted click is wrapped in
      // instrumentation enter and exit calls.
      clickTargetView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              NBSActionInstrumentation.onClickEventEnter(view, this);
              target.onClick(view);
              NBSActionInstrumentation.onClickEventExit();
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketPackageButton target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_package_button = null;
    target.view_package_line = null;
    target.layout_select_package = null;

    clickTargetView.setOnClickListener(null);
    clickTargetView = null;
  }
}
