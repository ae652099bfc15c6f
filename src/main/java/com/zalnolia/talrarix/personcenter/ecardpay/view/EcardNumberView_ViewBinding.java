/*
 * Wires an EcardNumberView to the views inside a source view. The constructor finds the number
 * input and the add label and stores them in the target's fields. It then gives the add and clear
 * labels debouncing click listeners that forward to the target's onClick between instrumentation
 * enter and exit calls. unbind undoes this once, clearing the target's fields and detaching both
 * listeners; a second call throws because target is already null.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class EcardNumberView_ViewBinding implements Unbinder {
  private EcardNumberView target;

  /**
   * Kept only so unbind can detach the add label's listener; the next field holds the clear label
   * the same way.
   */
  private View view2131366771;

  private View view2131366772;

  @UiThread
  public EcardNumberView_ViewBinding(EcardNumberView target, View source) {
    this.target = target;

    View view;
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_number_add, "field 'tv_number_add' and method 'onClick'");
    target.tv_number_add = Utils.castView(view, R.id.tv_number_add, "field 'tv_number_add'", TextView.class);
    view2131366771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The clear label gets a click listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.tv_number_clear, "method 'onClick'");
    view2131366772 = view;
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
    EcardNumberView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_number = null;
    target.tv_number_add = null;

    view2131366771.setOnClickListener(null);
    view2131366771 = null;
    view2131366772.setOnClickListener(null);
    view2131366772 = null;
  }
}
