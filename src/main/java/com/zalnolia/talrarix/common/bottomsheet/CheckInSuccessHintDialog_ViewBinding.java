/*
 * Connects a CheckInSuccessHintDialog to the views under a source view. It fills the agreement
 * checkbox, message text and confirm button fields, and forwards confirm clicks to onClickView.
 * unbind clears the three fields and the listener and may run only once.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;

public class CheckInSuccessHintDialog_ViewBinding implements Unbinder {
  private CheckInSuccessHintDialog target;

  /**
   * The confirm button, kept so unbind can detach its listener.
   */
  private View view2131362218;

  @UiThread
  public CheckInSuccessHintDialog_ViewBinding(CheckInSuccessHintDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with its description if the view is missing or, for typed lookups,
    // is of another type.
    target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'", CheckBoxInstruction.class);
    target.tv_popmsg_content = Utils.findRequiredViewAsType(source, R.id.tv_popmsg_content, "field 'tv_popmsg_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refund_select_person, "field 'btn_refund_select_person' and method 'onClickView'");
    target.btn_refund_select_person = Utils.castView(view, R.id.btn_refund_select_person, "field 'btn_refund_select_person'", Button.class);
    view2131362218 = view;
    // A debounced click, with instrumentation enter and exit calls around onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClickView(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInSuccessHintDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_agree_instruction = null;
    target.tv_popmsg_content = null;
    target.btn_refund_select_person = null;

    view2131362218.setOnClickListener(null);
    view2131362218 = null;
  }
}
