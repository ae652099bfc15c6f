/*
 * Binds the views of SafeSetActivity by id into its fields: the toolbar parts, the two toggle
 * buttons and the UpdateGestureTextView. No click listeners are attached here, so unbind only
 * nulls the six fields after checking that the binding is still live.
 */
package com.zalnolia.talrarix.personcenter.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.togglebutton.AirFingerButton;
import com.zalnolia.talrarix.common.widget.togglebutton.AirGestureButton;
import com.zalnolia.talrarix.personcenter.setting.view.UpdateGestureTextView;

public class SafeSetActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the binding was already released.
   */
  private SafeSetActivity target;

  @UiThread
  public SafeSetActivity_ViewBinding(SafeSetActivity target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another class throws during
    // construction, and the layout must define all six.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // These fields are typed to the custom widget classes, so a layout that uses another view
    // class for these ids fails the type check.
    target.button_gesture = Utils.findRequiredViewAsType(source, R.id.button_gesture, "field 'button_gesture'", AirGestureButton.class);
    target.button_finger_print = Utils.findRequiredViewAsType(source, R.id.button_finger_print, "field 'button_finger_print'", AirFingerButton.class);
    target.tv_update_gpwd = Utils.findRequiredViewAsType(source, R.id.tv_update_gpwd, "field 'tv_update_gpwd'", UpdateGestureTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeSetActivity target = this.target;
    // A second unbind throws IllegalStateException rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.button_gesture = null;
    target.button_finger_print = null;
    target.tv_update_gpwd = null;
  }
}
