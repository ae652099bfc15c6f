/*
 * Connects AirUmBabyButton's tv_title, switch_button and view_line fields to views found by id in
 * the inflated row, and clears all three fields on unbind.
 */
package com.zalnolia.talrarix.common.widget.togglebutton;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class AirUmBabyButton_ViewBinding implements Unbinder {
  private AirUmBabyButton target;

  @UiThread
  public AirUmBabyButton_ViewBinding(AirUmBabyButton target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
    // view_line is looked up without a type check because the field is a plain View.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AirUmBabyButton target = this.target;
    // Binding can be cleared once; a second unbind throws because target was already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.switch_button = null;
    target.view_line = null;
  }
}
