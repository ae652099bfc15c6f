/*
 * Binds the tip fragment's textview field to the view with that id in the inflated layout, and
 * fails if the view is missing or of another type. unbind nulls the field and throws if it is
 * called a second time.
 */
package com.zalnolia.talrarix.travelservice.air_train.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class VeldeLixTipFragment_ViewBinding implements Unbinder {
  private VeldeLixTipFragment target;

  @UiThread
  public VeldeLixTipFragment_ViewBinding(VeldeLixTipFragment target, View source) {
    this.target = target;

    target.textview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'textview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VeldeLixTipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textview = null;
  }
}
