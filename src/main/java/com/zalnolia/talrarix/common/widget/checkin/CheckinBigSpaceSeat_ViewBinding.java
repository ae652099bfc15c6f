/*
 * Binds the three text views of CheckinBigSpaceSeat from a source view and releases them on
 * unbind, through ButterKnife's Unbinder contract.
 */
package com.zalnolia.talrarix.common.widget.checkin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class CheckinBigSpaceSeat_ViewBinding implements Unbinder {
  private CheckinBigSpaceSeat target;

  @UiThread
  public CheckinBigSpaceSeat_ViewBinding(CheckinBigSpaceSeat target, View source) {
    this.target = target;

    // These are required lookups, so a missing id or a non-TextView under one of these ids fails
    // binding rather than leaving the field null.
    target.tv_big_space_seat_num = Utils.findRequiredViewAsType(source, R.id.tv_big_space_seat_num, "field 'tv_big_space_seat_num'", TextView.class);
    target.tv_big_space_name = Utils.findRequiredViewAsType(source, R.id.tv_big_space_name, "field 'tv_big_space_name'", TextView.class);
    target.tv_big_space_price = Utils.findRequiredViewAsType(source, R.id.tv_big_space_price, "field 'tv_big_space_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckinBigSpaceSeat target = this.target;
    // Calling unbind a second time throws IllegalStateException here, because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_big_space_seat_num = null;
    target.tv_big_space_name = null;
    target.tv_big_space_price = null;
  }
}
