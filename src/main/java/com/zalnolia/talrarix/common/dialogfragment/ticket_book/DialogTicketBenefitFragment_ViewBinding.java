/*
 * Connects DialogTicketBenefitFragment's annotated fields and its click handler to views in the
 * layout, following ButterKnife's Unbinder contract. The constructor looks up the list and the
 * sheet container. It also attaches debounced click listeners to the cancel and close views, each
 * wrapping the fragment's onClick in instrumentation enter and exit calls. unbind() undoes all of
 * this and may run only once.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogTicketBenefitFragment_ViewBinding implements Unbinder {
  private DialogTicketBenefitFragment target;

  private View cancelView;

  private View closeView;

  @UiThread
  public DialogTicketBenefitFragment_ViewBinding(final DialogTicketBenefitFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must keep these ids.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.rl_bottom_sheet = Utils.findRequiredViewAsType(source, R.id.rl_bottom_sheet, "field 'rl_bottom_sheet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    // The debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClick'");
    closeView = view;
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
    DialogTicketBenefitFragment target = this.target;
    // A second unbind throws; target is cleared before the fields so that the check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;
    target.rl_bottom_sheet = null;

    // Removing the listeners stops the views from keeping the fragment reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
