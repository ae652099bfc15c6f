/*
 * Connects AirTravelProtectButton's tv_content_tip and switch_button fields to views found by id
 * in the inflated row, and clears both fields again on unbind.
 */
package com.zalnolia.talrarix.common.widget.togglebutton;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class AirTravelProtectButton_ViewBinding implements Unbinder {
  private AirTravelProtectButton target;

  @UiThread
  public AirTravelProtectButton_ViewBinding(AirTravelProtectButton target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has another type.
    target.tv_content_tip = Utils.findRequiredViewAsType(source, R.id.tv_content_tip, "field 'tv_content_tip'", TextView.class);
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirTravelProtectButton target = this.target;
    // Binding can be cleared once; a second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content_tip = null;
    target.switch_button = null;
  }
}
