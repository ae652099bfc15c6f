/*
 * Butter Knife binding: the base binding handles the shared views, then rl_shawn is looked up and
 * must exist. unbind clears it, then delegates; a second call throws because the activity
 * reference is already null.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.talrarix.base.common.seat.SeatOverView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.checkin.activity.base.BaseCheckInSeatActivity_ViewBinding;

public class CheckInSeatActivity_ViewBinding extends BaseCheckInSeatActivity_ViewBinding {
  private CheckInSeatActivity activity;

  @UiThread
  public CheckInSeatActivity_ViewBinding(CheckInSeatActivity activity, View view) {
    super(activity, view);

    this.activity = activity;

    activity.rl_shawn = Utils.findRequiredViewAsType(view, R.id.rl_shawn, "field 'rl_shawn'", SeatOverView.class);
  }

  @Override
  public void unbind() {
    CheckInSeatActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.rl_shawn = null;

    super.unbind();
  }
}
