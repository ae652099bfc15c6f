/*
 * ButterKnife binding for DialogLineTipFragment. The constructor fills four view fields on the
 * fragment and attaches debounced click listeners to the cancel and confirm views, which forward
 * to onClick. unbind nulls the fields and removes those two listeners. It throws if called a
 * second time.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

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

public class DialogLineTipFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this null state is what blocks a second unbind.
   */
  private DialogLineTipFragment target;

  private View viewTvCancle;

  private View viewTvConfirm;

  @UiThread
  public DialogLineTipFragment_ViewBinding(final DialogLineTipFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws here, naming the field, so the layout must contain
    // all four ids.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    // The cancel view is both a field and a click source, so one lookup serves both. castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onClick'");
    target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    viewTvCancle = view;
    // The debounced listener passes at most one click per main-thread pass to onClick, wrapped in
    // instrumentation enter/exit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The divider is stored as a plain View, so no cast is needed.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogLineTipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so a repeat call is stopped by the check above.
    this.target = null;

    target.recycle_view = null;
    target.tv_cancle = null;
    target.tv_confirm = null;
    target.view_line = null;

    // Only the two clickable views hold listeners. Detaching them drops their references to the
    // fragment.
    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
