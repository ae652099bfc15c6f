/*
 * Binds SendEmailsFragment to its layout with ButterKnife. The constructor looks up the email
 * layout and the send button and stores them on the fragment. It routes clicks from the send
 * button and three other views to the fragment's onClick, wrapped in instrumentation enter and
 * exit calls. Each clicked view is kept in a private field so unbind can detach its listener.
 * unbind may run only once and clears every reference it set.
 */
package com.zalnolia.talrarix.personcenter.order.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.EmailLayout;

public class SendEmailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value marks the bindings as live.
   */
  private SendEmailsFragment target;

  private View viewBtnSend;

  private View viewDismissTop;

  private View viewDismissBottom;

  private View viewCancelClick;

  @UiThread
  public SendEmailsFragment_ViewBinding(final SendEmailsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is of another type, so a layout without
    // il_email fails at bind time.
    target.ilEmail = Utils.findRequiredViewAsType(source, R.id.il_email, "field 'ilEmail'", EmailLayout.class);
    // btn_send is both a bound field and a click target, so it is found once and then cast, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", AirButton.class);
    viewBtnSend = view;
    // Drops a click that arrives before the debouncer's posted re-enable runs, so a double tap
    // does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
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
    // ll_cancel_click has no field on the fragment; it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.ll_cancel_click, "method 'onClick'");
    viewCancelClick = view;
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
    SendEmailsFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ilEmail = null;
    target.btnSend = null;

    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewDismissTop.setOnClickListener(null);
    viewDismissTop = null;
    viewDismissBottom.setOnClickListener(null);
    viewDismissBottom = null;
    viewCancelClick.setOnClickListener(null);
    viewCancelClick = null;
  }
}
