/*
 * Binds the seat layout into the activity when constructed and clears it on unbind, chaining to
 * the base binding for the inherited views.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity_ViewBinding;
import com.zalnolia.talrarix.ticketbook.view.TrainSeatLayout;

public class VeldeLixBookActivity_ViewBinding extends TicketBookConfirmActivity_ViewBinding {
  private VeldeLixBookActivity target;

  @UiThread
  public VeldeLixBookActivity_ViewBinding(VeldeLixBookActivity target, View source) {
    super(target, source);

    this.target = target;

    // If the layout has no view with this id, Butter Knife throws instead of binding null.
    target.layout_train_seat = Utils.findRequiredViewAsType(source, R.id.layout_train_seat, "field 'layout_train_seat'", TrainSeatLayout.class);
  }

  @Override
  public void unbind() {
    VeldeLixBookActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_train_seat = null;

    super.unbind();
  }
}
