/*
 * Connects DialogConfirmCloseFragment to its inflated layout. The title and message views are only
 * stored, while the confirm and cancel buttons are both stored in fragment fields and wired as
 * click targets; a third view is a click target only. Every click target goes through a debouncing
 * listener that wraps the fragment's onClick in instrumentation enter and exit calls. unbind
 * clears the four fields and the three listeners, and a second call throws.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.common.widget.textview.DialogTextView;

public class DialogConfirmCloseFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private DialogConfirmCloseFragment target;

  /**
   * Held only so unbind can detach the three click listeners.
   */
  private View viewConfirm;

  private View viewCancel;

  private View viewClose;

  @UiThread
  public DialogConfirmCloseFragment_ViewBinding(final DialogConfirmCloseFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_info_title = Utils.findRequiredViewAsType(source, 2131366418, "field 'tv_info_title'", TextView.class);
    target.tv_msginfo = Utils.findRequiredViewAsType(source, 2131366730, "field 'tv_msginfo'", DialogTextView.class);
    // The view is looked up once, then cast to TextView for the field and reused as the click
    // target; the cast throws if the id names a view of another type.
    view = Utils.findRequiredView(source, 2131365809, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, 2131365809, "field 'tv_confirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Same pattern as confirm: one lookup serves both the tv_cancle field and the click listener.
    view = Utils.findRequiredView(source, 2131365524, "field 'tv_cancle' and method 'onClick'");
    target.tv_cancle = Utils.castView(view, 2131365524, "field 'tv_cancle'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // This view has no field in the fragment, so it is only looked up and wired.
    view = Utils.findRequiredView(source, 2131363314, "method 'onClick'");
    viewClose = view;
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
    // The local copy lets the fragment's fields be cleared after this.target is set to null.
    DialogConfirmCloseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the fragment drops its view references.
    target.tv_info_title = null;
    target.tv_msginfo = null;
    target.tv_confirm = null;
    target.tv_cancle = null;

    // Listeners are removed from the stored views so none can reach the fragment after unbind.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
