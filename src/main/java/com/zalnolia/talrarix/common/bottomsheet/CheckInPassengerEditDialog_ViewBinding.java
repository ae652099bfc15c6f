/*
 * Connects a CheckInPassengerEditDialog to the views under a source view. The constructor fills
 * the dialog's card-company text, passenger edit field and submit button fields. Clicks on the
 * text and on the button both go to onVewClick, which tells them apart by the clicked view. unbind
 * clears those fields and detaches both listeners, so it must follow the constructor and can
 * succeed only once.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class CheckInPassengerEditDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private CheckInPassengerEditDialog target;

  /**
   * Kept only so unbind can remove the click listener from the card-company view.
   */
  private View view2131365539;

  private View view2131362052;

  @UiThread
  public CheckInPassengerEditDialog_ViewBinding(CheckInPassengerEditDialog target, View source) {
    this.target = target;

    View view;
    // A missing view raises an error carrying this description, so binding fails at once instead
    // of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_card_company, "field 'tv_card_company' and method 'onVewClick'");
    target.tv_card_company = Utils.castView(view, R.id.tv_card_company, "field 'tv_card_company'", TextView.class);
    view2131365539 = view;
    // The debouncing listener drops repeat clicks, and the instrumentation enter and exit calls
    // wrap the dialog's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onVewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.et_checkin_passenger_edit = Utils.findRequiredViewAsType(source, R.id.et_checkin_passenger_edit, "field 'et_checkin_passenger_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit' and method 'onVewClick'");
    target.bt_dialog_conn_travel_submit = Utils.castView(view, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit'", Button.class);
    view2131362052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onVewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInPassengerEditDialog target = this.target;
    // A second unbind stops here instead of reaching the already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_card_company = null;
    target.et_checkin_passenger_edit = null;
    target.bt_dialog_conn_travel_submit = null;

    // Removing the listeners stops the views from reaching the dialog after unbinding.
    view2131365539.setOnClickListener(null);
    view2131365539 = null;
    view2131362052.setOnClickListener(null);
    view2131362052 = null;
  }
}
