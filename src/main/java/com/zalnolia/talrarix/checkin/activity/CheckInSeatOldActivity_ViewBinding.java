/*
 * Binds rl_shawn from the root view through Butterknife's required-view lookup, which throws when
 * that id is missing or holds another view type. The constructor first lets the base binding bind
 * its fields. unbind clears the field and the target, throws if called a second time, and then
 * chains to the base unbind.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.talrarix.base.common.seat.SeatOverViewWithOutSeat;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.checkin.activity.base.BaseCheckInSeatActivity_ViewBinding;

public class CheckInSeatOldActivity_ViewBinding extends BaseCheckInSeatActivity_ViewBinding {
  private CheckInSeatOldActivity target;

  @UiThread
  public CheckInSeatOldActivity_ViewBinding(CheckInSeatOldActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rl_shawn = Utils.findRequiredViewAsType(source, R.id.rl_shawn, "field 'rl_shawn'", SeatOverViewWithOutSeat.class);
  }

  @Override
  public void unbind() {
    CheckInSeatOldActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_shawn = null;

    super.unbind();
  }
}
