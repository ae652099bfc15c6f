/*
 * Looks up the eight rows of one fare-breakdown item inside a source view and stores them on a
 * DialogFreeDetailFragment.PersonHoldView, then clears them again on unbind. The constructor must
 * run before the holder reads any of its fields, and unbind may run only once per binding.
 */
package com.zalnolia.talrarix.common.dialogfragment.dorrelio;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class DialogFreeDetailFragment$PersonHoldView_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder; it is set to null there, which marks this binding as
   * cleared.
   */
  private DialogFreeDetailFragment.PersonHoldView target;

  @UiThread
  public DialogFreeDetailFragment$PersonHoldView_ViewBinding(
      DialogFreeDetailFragment.PersonHoldView target, View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of another type throws at once instead of
    // leaving a null field, and the quoted text names the field in that error.
    target.tv_person_type = Utils.findRequiredViewAsType(source, R.id.tv_person_type, "field 'tv_person_type'", TextView.class);
    target.tv_ticket_price = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tv_ticket_price'", TextView.class);
    target.tv_person_number = Utils.findRequiredViewAsType(source, R.id.tv_person_number, "field 'tv_person_number'", TextView.class);
    // These five rows are typed as AirHtmlTextView because the holder sets a separate title and
    // content on them.
    target.tv_person_ticket_price = Utils.findRequiredViewAsType(source, R.id.tv_person_ticket_price, "field 'tv_person_ticket_price'", AirHtmlTextView.class);
    target.tv_airport_price = Utils.findRequiredViewAsType(source, R.id.tv_airport_price, "field 'tv_airport_price'", AirHtmlTextView.class);
    target.tv_oil_price = Utils.findRequiredViewAsType(source, R.id.tv_oil_price, "field 'tv_oil_price'", AirHtmlTextView.class);
    target.tv_machine_other_price = Utils.findRequiredViewAsType(source, R.id.tv_machine_other_price, "field 'tv_machine_other_price'", AirHtmlTextView.class);
    target.tv_insure_price = Utils.findRequiredViewAsType(source, R.id.tv_insure_price, "field 'tv_insure_price'", AirHtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFreeDetailFragment.PersonHoldView target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_person_type = null;
    target.tv_ticket_price = null;
    target.tv_person_number = null;
    target.tv_person_ticket_price = null;
    target.tv_airport_price = null;
    target.tv_oil_price = null;
    target.tv_machine_other_price = null;
    target.tv_insure_price = null;
  }
}
