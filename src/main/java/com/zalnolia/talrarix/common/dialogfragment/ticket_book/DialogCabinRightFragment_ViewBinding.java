/*
 * Wires DialogCabinRightFragment to its inflated layout. It assigns the ll_view field and gives
 * tv_two, tv_four, tv_three and tv_cancel each a DebouncingOnClickListener that forwards to the
 * fragment's single onClick between NBSActionInstrumentation enter and exit calls. The four
 * clickable views are kept in fields so that unbind can detach their listeners. A required id
 * missing from the layout makes the constructor throw. A second unbind throws
 * IllegalStateException.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogCabinRightFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private DialogCabinRightFragment target;

  private View viewTwo;

  private View viewFour;

  private View viewThree;

  private View viewCancel;

  @UiThread
  public DialogCabinRightFragment_ViewBinding(DialogCabinRightFragment target, View source) {
    this.target = target;

    View view;
    // ll_view is the only bound field; the fragment needs it to set the menu's top margin.
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    // The four options are click targets only, and the fragment tells them apart by view id in
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_two, "method 'onClick'");
    viewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four, "method 'onClick'");
    viewFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "method 'onClick'");
    viewThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Cancel also goes to onClick, where the shared dismiss after the switch closes the menu.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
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
    DialogCabinRightFragment target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_view = null;

    // Each listener is removed before its reference is dropped, so no view keeps a listener that
    // captures the fragment.
    viewTwo.setOnClickListener(null);
    viewTwo = null;
    viewFour.setOnClickListener(null);
    viewFour = null;
    viewThree.setOnClickListener(null);
    viewThree = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
