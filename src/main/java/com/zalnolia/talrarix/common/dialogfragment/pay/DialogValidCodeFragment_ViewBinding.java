/*
 * Binds a DialogValidCodeFragment to its view. The PayValidCodeEditText and the tip TextView go
 * into the fragment's fields. The views with ids tv_title and tv_sms_confirm get debouncing click
 * listeners that forward to the fragment's onClick between the instrumentation enter and exit
 * calls. unbind undoes all of this once, and a second call throws.
 */
package com.zalnolia.talrarix.common.dialogfragment.pay;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.pay.view.PayValidCodeEditText;

public class DialogValidCodeFragment_ViewBinding implements Unbinder {
  private DialogValidCodeFragment target;

  private View viewTitle;

  private View viewSmsConfirm;

  @UiThread
  public DialogValidCodeFragment_ViewBinding(final DialogValidCodeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in the message.
    target.et_ems_valid = Utils.findRequiredViewAsType(source, R.id.et_ems_valid, "field 'et_ems_valid'", PayValidCodeEditText.class);
    target.tv_tip_content = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tv_tip_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onClick'");
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sms_confirm, "method 'onClick'");
    viewSmsConfirm = view;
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
    DialogValidCodeFragment target = this.target;
    // Because target is cleared right after this check, the check is what guards against a double
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_ems_valid = null;
    target.tv_tip_content = null;

    // Listeners come off before the references are dropped, so these views stop calling into the
    // fragment.
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewSmsConfirm.setOnClickListener(null);
    viewSmsConfirm = null;
  }
}
