/*
 * Connects a PersonHoldView to one inflated fare-detail row. The constructor must run before the
 * holder reads its fields: it stores the holder, then finds each of the ten labelled views in the
 * row by id and assigns it to the matching holder field. unbind reverses this by nulling the same
 * ten fields and dropping the stored holder, so the binding cannot be cleared twice.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class DialogTicketDetailFragment$PersonHoldView_ViewBinding implements Unbinder {
  private DialogTicketDetailFragment.PersonHoldView target;

  @UiThread
  public DialogTicketDetailFragment$PersonHoldView_ViewBinding(
      DialogTicketDetailFragment.PersonHoldView target, View source) {
    this.target = target;

    // Each lookup fails at once if the row lacks that id or the view is not of the requested type,
    // and the quoted field name appears in that failure. Three fields take a plain TextView and
    // the other seven take the HTML text view.
    target.tv_person_type = Utils.findRequiredViewAsType(source, R.id.tv_person_type, "field 'tv_person_type'", TextView.class);
    target.tv_ticket_price = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tv_ticket_price'", TextView.class);
    target.tv_person_number = Utils.findRequiredViewAsType(source, R.id.tv_person_number, "field 'tv_person_number'", TextView.class);
    target.tv_person_ticket_price = Utils.findRequiredViewAsType(source, R.id.tv_person_ticket_price, "field 'tv_person_ticket_price'", AirHtmlTextView.class);
    target.tv_airport_price = Utils.findRequiredViewAsType(source, R.id.tv_airport_price, "field 'tv_airport_price'", AirHtmlTextView.class);
    target.tv_oil_price = Utils.findRequiredViewAsType(source, R.id.tv_oil_price, "field 'tv_oil_price'", AirHtmlTextView.class);
    target.tv_extraoil_price = Utils.findRequiredViewAsType(source, R.id.tv_extraoil_price, "field 'tv_extraoil_price'", AirHtmlTextView.class);
    target.tv_machine_other_price = Utils.findRequiredViewAsType(source, R.id.tv_machine_other_price, "field 'tv_machine_other_price'", AirHtmlTextView.class);
    target.tv_insure_price = Utils.findRequiredViewAsType(source, R.id.tv_insure_price, "field 'tv_insure_price'", AirHtmlTextView.class);
    target.tv_um_price = Utils.findRequiredViewAsType(source, R.id.tv_um_price, "field 'tv_um_price'", AirHtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTicketDetailFragment.PersonHoldView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before the fields, so a repeated call hits the check above.
    this.target = null;

    target.tv_person_type = null;
    target.tv_ticket_price = null;
    target.tv_person_number = null;
    target.tv_person_ticket_price = null;
    target.tv_airport_price = null;
    target.tv_oil_price = null;
    target.tv_extraoil_price = null;
    target.tv_machine_other_price = null;
    target.tv_insure_price = null;
    target.tv_um_price = null;
  }
}
