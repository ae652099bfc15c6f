/*
 * Connects AirRecommendButton's single switch field to its view by id and nulls it on unbind. It
 * throws if the id is missing, the view is not a SwitchButton, or unbind runs twice.
 */
package com.zalnolia.talrarix.common.widget.togglebutton;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

@SuppressWarnings("ALL")
public class AirRecommendButton_ViewBinding implements Unbinder {
  private AirRecommendButton target;

  @UiThread
  public AirRecommendButton_ViewBinding(AirRecommendButton target, View source) {
    this.target = target;

    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirRecommendButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_button = null;
  }
}
