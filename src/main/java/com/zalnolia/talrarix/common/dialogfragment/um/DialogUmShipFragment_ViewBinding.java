/*
 * Connects the relation list dialog's views. It stores the list view in the fragment and gives the
 * two cancel views debounced listeners that hand the tapped view to the fragment's onClick between
 * instrumentation enter and exit calls. unbind reverses this and may be called only once.
 */
package com.zalnolia.talrarix.common.dialogfragment.um;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogUmShipFragment_ViewBinding implements Unbinder {
  private DialogUmShipFragment target;

  private View viewBtnCancle;

  private View viewCancel;

  @UiThread
  public DialogUmShipFragment_ViewBinding(final DialogUmShipFragment target, View source) {
    this.target = target;

    View view;
    // The list view must exist in the inflated layout as a RecyclerView, or the lookup throws with
    // the field name in its message.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_cancle, "method 'onClick'");
    viewBtnCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    viewCancel = view;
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
    DialogUmShipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;

    // The fragment's field is cleared first and then both stored views lose their listeners, so
    // neither cancel view can reach the fragment after unbinding.
    viewBtnCancle.setOnClickListener(null);
    viewBtnCancle = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
