/*
 * ButterKnife binding for DialogMemRegisterFragment. The constructor fills the list and tip fields
 * and sends clicks from the three close and confirm views to the fragment's onClick. unbind clears
 * the fields and removes the listeners. It throws on a second call, so each binding is released
 * exactly once.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.TipYellowTextView;

public class DialogMemRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the binding as released.
   */
  private DialogMemRegisterFragment target;

  private View viewIvClose;

  private View viewTvClose;

  private View viewBtnConfirm;

  @UiThread
  public DialogMemRegisterFragment_ViewBinding(final DialogMemRegisterFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is missing or has another type. The tip must be a
    // TipYellowTextView in the layout.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.tv_member_tip = Utils.findRequiredViewAsType(source, R.id.tv_member_tip, "field 'tv_member_tip'", TipYellowTextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    viewIvClose = view;
    // Debounced so that one click per main-thread pass reaches onClick. The instrumentation
    // enter/exit calls wrap the forwarded call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    viewTvClose = view;
    // Shares onClick with the other two views; the fragment tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogMemRegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat call fails at the check above.
    this.target = null;

    target.recycle_view = null;
    target.tv_member_tip = null;

    // Detaching the listeners drops their captured references to the fragment, so the views no
    // longer keep it alive.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
