/*
 * Binds the intro dialog's padded container and attaches debounced click listeners to its three
 * buttons. Each listener forwards the tapped view to the fragment's onClick between
 * instrumentation enter and exit calls. Only the container becomes a fragment field; the buttons
 * are kept here just so unbind can detach their listeners.
 */
package com.zalnolia.talrarix.common.dialogfragment.um;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogUmIntroFragment_ViewBinding implements Unbinder {
  private DialogUmIntroFragment target;

  private View viewMark;

  private View viewQuit;

  private View viewCancel;

  @UiThread
  public DialogUmIntroFragment_ViewBinding(final DialogUmIntroFragment target, View source) {
    this.target = target;

    View view;
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    // A method-only binding: the lookup still fails if the id is absent, but no fragment field is
    // set.
    view = Utils.findRequiredView(source, R.id.tv_btn_mark, "method 'onClick'");
    viewMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_quit, "method 'onClick'");
    viewQuit = view;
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

  /**
   * Throws on a second call because target is cleared before any other work. Afterwards the
   * fragment's container field is null and none of the three buttons carries a listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    DialogUmIntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_view = null;

    viewMark.setOnClickListener(null);
    viewMark = null;
    viewQuit.setOnClickListener(null);
    viewQuit = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
