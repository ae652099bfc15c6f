/*
 * Binds the activity's views by resource id into its fields and routes clicks on the save button
 * and the delete text to the activity's onClick. The constructor needs the inflated layout, since
 * every lookup is required. unbind reverses all of it and may run only once per binding.
 */
package com.zalnolia.talrarix.personcenter.common.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.AddressLayout;
import com.zalnolia.talrarix.common.widget.layout.ContactLayout;
import com.zalnolia.talrarix.common.widget.layout.NumberLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;

public class MailingEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as used up.
   */
  private MailingEditActivity target;

  /**
   * Kept so unbind can detach the click listeners after the target's own fields are nulled.
   */
  private View btnSaveView;
  private View tvDeleteView;

  @UiThread
  public MailingEditActivity_ViewBinding(final MailingEditActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException when the id is missing or the view has the
    // wrong type, naming the field from the message string.
    target.ilUserName = Utils.findRequiredViewAsType(source, R.id.il_user_name, "field 'ilUserName'", ContactLayout.class);
    target.ilPhone = Utils.findRequiredViewAsType(source, R.id.il_phone, "field 'ilPhone'", PhoneLayout.class);
    target.slInTheArea = Utils.findRequiredViewAsType(source, R.id.sl_in_the_area, "field 'slInTheArea'", AddressLayout.class);
    target.ilDetailedAddress = Utils.findRequiredViewAsType(source, R.id.il_detailed_address, "field 'ilDetailedAddress'", TitleInputLayout.class);
    target.ilPostcode = Utils.findRequiredViewAsType(source, R.id.il_postcode, "field 'ilPostcode'", NumberLayout.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a double
    // tap does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_tip_info = Utils.findRequiredViewAsType(source, R.id.tv_tip_info, "field 'tv_tip_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailingEditActivity target = this.target;
    // A second unbind fails fast instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ilUserName = null;
    target.ilPhone = null;
    target.slInTheArea = null;
    target.ilDetailedAddress = null;
    target.ilPostcode = null;
    target.cbDefault = null;
    target.btnSave = null;
    target.tvDelete = null;
    target.tv_tip_info = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, alive.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
