/*
 * Connects MileageDelayDialog to its inflated views. The constructor stores the required
 * RecyclerView in the dialog. It also sends clicks on the close icon to onViewClick, wrapped in
 * NBSActionInstrumentation enter and exit calls. unbind can run only once: it clears the field and
 * the click listener, and a second call throws IllegalStateException.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class MileageDelayDialog_ViewBinding implements Unbinder {
  private MileageDelayDialog target;

  /**
   * Only kept so that unbind can detach the close icon's listener.
   */
  private View viewClose;

  @UiThread
  public MileageDelayDialog_ViewBinding(final MileageDelayDialog target, View source) {
    this.target = target;

    View view;
    target.recycler_menu = Utils.findRequiredViewAsType(source, R.id.recycler_menu, "field 'recycler_menu'", RecyclerView.class);
    // The close icon is needed only for its click, so it is not assigned to any field of the
    // dialog.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    viewClose = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because this.target is cleared first, which marks the binding as used
    // up.
    MileageDelayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_menu = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
