/*
 * Connects a ChildViewHolder's seven view fields to views found by id under a root view, and
 * clears them again. The constructor looks up each id and casts it to the field's type. unbind
 * nulls every field and drops the stored holder, so a second unbind throws instead of quietly
 * doing nothing.
 */
package com.zalnolia.talrarix.checkin.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class CheckInSuccessListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null value here is how a repeated unbind
   * is detected.
   */
  private CheckInSuccessListAdapter.ChildViewHolder target;

  @UiThread
  public CheckInSuccessListAdapter$ChildViewHolder_ViewBinding(
      CheckInSuccessListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source has no view with this id or the view is of
    // another type, so the row layout must contain all seven ids.
    target.tv_cancel_checkin = Utils.findRequiredViewAsType(source, R.id.tv_cancel_checkin, "field 'tv_cancel_checkin'", TextView.class);
    target.tv_checkin_boardingpass = Utils.findRequiredViewAsType(source, R.id.tv_checkin_boardingpass, "field 'tv_checkin_boardingpass'", TextView.class);
    target.tv_checkin_name = Utils.findRequiredViewAsType(source, R.id.tv_checkin_name, "field 'tv_checkin_name'", AirTextView.class);
    target.tv_checkin_state = Utils.findRequiredViewAsType(source, R.id.tv_checkin_state, "field 'tv_checkin_state'", TextView.class);
    target.tv_seat_num = Utils.findRequiredViewAsType(source, R.id.tv_seat_num, "field 'tv_seat_num'", TextView.class);
    target.tv_re_checkin = Utils.findRequiredViewAsType(source, R.id.tv_re_checkin, "field 'tv_re_checkin'", TextView.class);
    target.group_checkin_sucesss = Utils.findRequiredViewAsType(source, R.id.group_checkin_sucesss, "field 'group_checkin_sucesss'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInSuccessListAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails at the null check
    // above.
    this.target = null;

    target.tv_cancel_checkin = null;
    target.tv_checkin_boardingpass = null;
    target.tv_checkin_name = null;
    target.tv_checkin_state = null;
    target.tv_seat_num = null;
    target.tv_re_checkin = null;
    target.group_checkin_sucesss = null;
  }
}
