/*
 * Connects an AirBankCardEditText to the views in its inflated layout, and later undoes that
 * connection. The constructor looks up seven required views by id, casts each to its field type
 * and stores it on the target. The title and scan views also get debounced click listeners that
 * forward the clicked view to target.onClick, wrapped in instrumentation enter and exit calls.
 * unbind reverses all of this: it nulls the fields and detaches both listeners, and it may run
 * only once per binding.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.view.BankEditTextField;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

public class AirBankCardEditText_ViewBinding implements Unbinder {
  private AirBankCardEditText target;

  /**
   * Kept so that unbind can still detach the title listener after target.tv_title has been nulled.
   */
  private View titleView;

  /**
   * Does the same job as titleView, for the scan view.
   */
  private View scanView;

  @UiThread
  public AirBankCardEditText_ViewBinding(final AirBankCardEditText target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.line_edit_text_bottom = Utils.findRequiredViewAsType(source,
        R.id.line_edit_text_info_bottom, "field 'line_edit_text_bottom'", EditLineView.class);
    target.tv_bankno_before = Utils.findRequiredViewAsType(source, R.id.tv_bankno_before,
        "field 'tv_bankno_before'", TextView.class);
    target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_info_content, "field 'ed_edit_text_content'", BankEditTextField.class);
    // Fetched as a plain View because it is used twice: it is cast into the field and it is given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    titleView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The scan view below calls this same target.onClick; only the view argument differs.
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_error_tip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tv_error_tip'", TextView.class);
    target.tv_tip_info = Utils.findRequiredViewAsType(source, R.id.tv_tip_info, "field 'tv_tip_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tv_scan' and method 'onClick'");
    target.tv_scan = Utils.castView(view, R.id.tv_scan, "field 'tv_scan'", TextView.class);
    scanView = view;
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
    AirBankCardEditText target = this.target;
    // A second unbind throws here, because target is cleared on the next line before the field
    // writes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line_edit_text_bottom = null;
    target.tv_bankno_before = null;
    target.ed_edit_text_content = null;
    target.tv_title = null;
    target.tv_error_tip = null;
    target.tv_tip_info = null;
    target.tv_scan = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // unbound widget reachable.
    titleView.setOnClickListener(null);
    titleView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
