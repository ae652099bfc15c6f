/*
 * Connects DialogCabinInfoFragment to its inflated layout: the constructor looks up the recycler,
 * the indicator and the seat caption by id and stores them in the fragment's fields, and wires one
 * view to the fragment's onClick through a debouncing listener. unbind reverses this, clearing
 * those fields and that listener so the fragment no longer holds the views.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class DialogCabinInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DialogCabinInfoFragment target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View viewClose;

  @UiThread
  public DialogCabinInfoFragment_ViewBinding(final DialogCabinInfoFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent or the view has another type, so a layout
    // change shows up at bind time.
    target.recycler_view_cabin_info = Utils.findRequiredViewAsType(source, 2131364376, "field 'recycler_view_cabin_info'", RecyclerView.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, 2131364064, "field 'magic_indicator'", MagicIndicator.class);
    target.tv_cabin_dialog_seat = Utils.findRequiredViewAsType(source, 2131365497, "field 'tv_cabin_dialog_seat'", TextView.class);
    view = Utils.findRequiredView(source, 2131365809, "method 'onClick'");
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
    DialogCabinInfoFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_cabin_info = null;
    target.magic_indicator = null;
    target.tv_cabin_dialog_seat = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
