/*
 * Connects a CheckInPersonSelectAgeDialog to the views under a source view. It fills the dialog's
 * confirm button and age list fields. Clicks on the confirm button, the header close view and the
 * cancel view all go to onViewClick, which branches on the view id. The close and cancel views are
 * held only here, so their listeners can be removed. unbind clears the two fields and all three
 * listeners, and it fails if run twice.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class CheckInPersonSelectAgeDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  private CheckInPersonSelectAgeDialog target;

  private View view2131362123;

  private View view2131365835;

  private View view2131363335;

  @UiThread
  public CheckInPersonSelectAgeDialog_ViewBinding(CheckInPersonSelectAgeDialog target,
      View source) {
    this.target = target;

    View view;
    // The confirm button is both a bound field and a click source, so the found view is cast and
    // stored before the listener is attached.
    view = Utils.findRequiredView(source, R.id.btn_doing, "field 'btn_doing' and method 'onViewClick'");
    target.btn_doing = Utils.castView(view, R.id.btn_doing, "field 'btn_doing'", Button.class);
    view2131362123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.recycler_view_age_passager = Utils.findRequiredViewAsType(source, R.id.recycler_view_age_passager, "field 'recycler_view_age_passager'", RecyclerView.class);
    // Bound for its click only; a missing view still fails the binding with this description.
    view = Utils.findRequiredView(source, R.id.same_head_dialog_close, "method 'onViewClick'");
    view2131365835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    view2131363335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInPersonSelectAgeDialog target = this.target;
    // Guards against a second unbind reaching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_doing = null;
    target.recycler_view_age_passager = null;

    // Each listener is removed so the views no longer reach the dialog after unbinding.
    view2131362123.setOnClickListener(null);
    view2131362123 = null;
    view2131365835.setOnClickListener(null);
    view2131365835 = null;
    view2131363335.setOnClickListener(null);
    view2131363335 = null;
  }
}
