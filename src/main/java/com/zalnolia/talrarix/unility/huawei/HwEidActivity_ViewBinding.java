/*
 * Binds the ImageView with id iv_toolbar_back from a given view tree into the HwEidActivity field
 * of that name, and unbind nulls that field again so the activity no longer holds the view.
 */
package com.zalnolia.talrarix.unility.huawei;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class HwEidActivity_ViewBinding implements Unbinder {
  private HwEidActivity target;

  @UiThread
  public HwEidActivity_ViewBinding(HwEidActivity target, View source) {
    this.target = target;

    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HwEidActivity target = this.target;
    // The target reference is cleared first, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
  }
}
