/*
 * Binds the info activity's five views from the given root view into its fields, and clears those
 * fields again on unbind.
 */
package com.zalnolia.talrarix.travelservice.wrong_ticket.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class WrongTicketInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here means the bindings were already cleared.
   */
  private WrongTicketInfoActivity target;

  @UiThread
  public WrongTicketInfoActivity_ViewBinding(WrongTicketInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id and casts it, and fails with the quoted field
    // description when the view is missing or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.clPassenger = Utils.findRequiredViewAsType(source, R.id.clPassenger, "field 'clPassenger'", TitleContentLayout.class);
    target.clIdDocumentType = Utils.findRequiredViewAsType(source, R.id.clIdDocumentType, "field 'clIdDocumentType'", TitleContentLayout.class);
    target.clIdNumber = Utils.findRequiredViewAsType(source, R.id.clIdNumber, "field 'clIdNumber'", TitleContentLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", AirButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongTicketInfoActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding stops pointing at the activity even though
    // the fields are nulled through the local copy.
    this.target = null;

    target.recyclerView = null;
    target.clPassenger = null;
    target.clIdDocumentType = null;
    target.clIdNumber = null;
    target.btnNext = null;
  }
}
