/*
 * ButterKnife binder for TSAuthSuccessActivity. The constructor looks up the two required
 * TextViews in the given root view and stores them in the activity's fields, and unbind() sets
 * them back to null.
 */
package com.zalnolia.talrarix.travelservice.auth.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class TSAuthSuccessActivity_ViewBinding implements Unbinder {
  private TSAuthSuccessActivity target;

  @UiThread
  public TSAuthSuccessActivity_ViewBinding(TSAuthSuccessActivity target, View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvDetermine = Utils.findRequiredViewAsType(source, R.id.tv_determine, "field 'tvDetermine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TSAuthSuccessActivity target = this.target;
    // A second unbind() finds target already null and throws, so each binder can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvDetermine = null;
  }
}
