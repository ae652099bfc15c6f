/*
 * Connects a DialogChangeDadeSmsDialog to the views under a source view. It fills the phone and
 * verification input fields and the confirm and cancel button fields. Clicks on both buttons go to
 * onViewClick, which tells them apart by view id. unbind clears the four fields and both listeners
 * and can succeed only once.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;

public class DialogChangeDadeSmsDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private DialogChangeDadeSmsDialog target;

  private View view2131362123;

  private View view2131362093;

  @UiThread
  public DialogChangeDadeSmsDialog_ViewBinding(DialogChangeDadeSmsDialog target, View source) {
    this.target = target;

    View view;
    // The two input fields are bound by type only; the dialog sets their menu callbacks itself in
    // prepareContent.
    target.et_checkin_add_travel_phone = Utils.findRequiredViewAsType(source, R.id.et_checkin_add_travel_phone, "field 'et_checkin_add_travel_phone'", AirEditText.class);
    target.et_checkin_add_travel_verify = Utils.findRequiredViewAsType(source, R.id.et_checkin_add_travel_verify, "field 'et_checkin_add_travel_verify'", AirEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_doing, "field 'btn_doing' and method 'onViewClick'");
    target.btn_doing = Utils.castView(view, R.id.btn_doing, "field 'btn_doing'", Button.class);
    view2131362123 = view;
    // Debounced clicks, with instrumentation enter and exit calls around onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onViewClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    view2131362093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogChangeDadeSmsDialog target = this.target;
    // Stops a second unbind before it reaches the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_checkin_add_travel_phone = null;
    target.et_checkin_add_travel_verify = null;
    target.btn_doing = null;
    target.btn_cancel = null;

    // Removing the listeners stops the buttons from reaching the dialog after unbinding.
    view2131362123.setOnClickListener(null);
    view2131362123 = null;
    view2131362093.setOnClickListener(null);
    view2131362093 = null;
  }
}
