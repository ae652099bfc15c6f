/*
 * Connects DialogDestoryValidFragment to its inflated layout. The constructor finds four required
 * views in source and stores tv_bank_valid on the target. Each of the four views gets a click
 * listener that forwards to target.onClick. unbind undoes this once: it clears the target field
 * and detaches each listener.
 */
package com.zalnolia.talrarix.common.dialogfragment.account_destory;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogDestoryValidFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a second unbind is detected.
   */
  private DialogDestoryValidFragment target;

  /**
   * The view fields below exist only so that unbind can detach the listeners attached in the
   * constructor.
   */
  private View bankValidView;

  private View creditValidView;

  private View cancelTextView;

  private View cancelButtonView;

  @UiThread
  public DialogDestoryValidFragment_ViewBinding(final DialogDestoryValidFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_bank_valid, "field 'tv_bank_valid' and method 'onClick'");
    target.tv_bank_valid = Utils.castView(view, R.id.tv_bank_valid, "field 'tv_bank_valid'", TextView.class);
    bankValidView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not start two
    // activities or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's onClick also calls enter and exit, so each click is bracketed twice, with
        // the inner pair nested inside this one.
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // No target field is set for tv_credit_valid, since the fragment binds it only for clicks.
    view = Utils.findRequiredView(source, R.id.tv_credit_valid, "method 'onClick'");
    creditValidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    DialogDestoryValidFragment target = this.target;
    // Calling unbind twice throws here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bank_valid = null;

    // Detaching the listeners keeps them from reaching a fragment whose bindings have been
    // cleared.
    bankValidView.setOnClickListener(null);
    bankValidView = null;
    creditValidView.setOnClickListener(null);
    creditValidView = null;
    cancelTextView.setOnClickListener(null);
    cancelTextView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
