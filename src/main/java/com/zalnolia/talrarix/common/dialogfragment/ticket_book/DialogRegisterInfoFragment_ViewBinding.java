/*
 * Binds DialogRegisterInfoFragment to its layout. The constructor assigns the tip view, six input
 * widgets and the submit button to the fragment's fields. It routes taps on the submit button and
 * the back and close icons to the fragment's onClick through debouncing listeners wrapped in
 * instrumentation calls. The three clickable views are remembered so unbind() can detach their
 * listeners before it nulls the fragment's bound fields; a second unbind() throws.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.OneCnEnEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.OnePhoneEditText;
import com.zalnolia.talrarix.common.widget.textview.TipYellowTextView;

public class DialogRegisterInfoFragment_ViewBinding implements Unbinder {
  private DialogRegisterInfoFragment target;

  private View view2131362243;

  private View view2131363314;

  private View view2131368120;

  @UiThread
  public DialogRegisterInfoFragment_ViewBinding(final DialogRegisterInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if its id is missing or the view is not of the given
    // class, so all these views must exist in the layout with these types.
    target.tv_member_tip = Utils.findRequiredViewAsType(source, R.id.tv_member_tip, "field 'tv_member_tip'", TipYellowTextView.class);
    target.et_last_name = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'et_last_name'", OneCnEnEditText.class);
    target.et_first_name = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'et_first_name'", OneCnEnEditText.class);
    target.et_enlast_name = Utils.findRequiredViewAsType(source, R.id.et_enlast_name, "field 'et_enlast_name'", OneEnglishEditText.class);
    target.et_enfirst_name = Utils.findRequiredViewAsType(source, R.id.et_enfirst_name, "field 'et_enfirst_name'", OneEnglishEditText.class);
    target.et_credit_no = Utils.findRequiredViewAsType(source, R.id.et_credit_no, "field 'et_credit_no'", OneCreditEditText.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", OnePhoneEditText.class);
    // The submit button is both a field and a click target, so it is looked up once and then cast,
    // and the message names both uses.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    // castView throws if the view found for btn_submit is not a Button.
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131362243 = view;
    // The tap goes to onClick, which calls submitRegister(); debouncing keeps a fast double tap
    // from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
        // The fragment's onClick wraps itself in the same instrumentation calls, so these
        // enter/exit pairs nest.
        target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131363314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131368120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after target is nulled, and any later call sees
    // null and throws.
    DialogRegisterInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to the bound views.
    target.tv_member_tip = null;
    target.et_last_name = null;
    target.et_first_name = null;
    target.et_enlast_name = null;
    target.et_enfirst_name = null;
    target.et_credit_no = null;
    target.et_user_phone = null;
    target.btn_submit = null;

    // Listeners are removed before the references are dropped, which releases the anonymous
    // listeners' hold on the fragment.
    view2131362243.setOnClickListener(null);
    view2131362243 = null;
    view2131363314.setOnClickListener(null);
    view2131363314 = null;
    view2131368120.setOnClickListener(null);
    view2131368120 = null;
  }
}
