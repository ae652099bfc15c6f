/*
 * Binds the overview panel rl_shawn of CheckInChangeSeatOldAcitivity on top of the bindings its
 * base binding class makes, and clears it again on unbind.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.talrarix.base.common.seat.SeatOverViewWithOutSeat;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.checkin.activity.base.BaseChangeSeatActivity_ViewBinding;

public class CheckInChangeSeatOldAcitivity_ViewBinding extends BaseChangeSeatActivity_ViewBinding {
  private CheckInChangeSeatOldAcitivity target3;

  @UiThread
  public CheckInChangeSeatOldAcitivity_ViewBinding(CheckInChangeSeatOldAcitivity target3,
      View source) {
    super(target3, source);
    this.target3 = target3;

    // Throws if the layout has no rl_shawn view or it is not a SeatOverViewWithOutSeat.
    target3.rl_shawn = Utils.findRequiredViewAsType(source, R.id.rl_shawn, "field 'rl_shawn'", SeatOverViewWithOutSeat.class);
  }

  @Override
  public void unbind() {
    CheckInChangeSeatOldAcitivity target3 = this.target3;
    // A second unbind throws because target3 is already null.
    if (target3 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target3.rl_shawn = null;

    super.unbind();
  }
}
