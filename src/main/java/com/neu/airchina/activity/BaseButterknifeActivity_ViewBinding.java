/*
 * Binds and releases the loading ProgressBar of BaseButterknifeActivity. The constructor finds
 * pb_actionbar_loading in the source view and fails if it is missing or not a ProgressBar. unbind
 * clears that field and the target, and a second call throws.
 */
package com.neu.airchina.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class BaseButterknifeActivity_ViewBinding<T extends BaseButterknifeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseButterknifeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.pb_actionbar_loading = Utils.findRequiredViewAsType(source, R.id.pb_actionbar_loading, "field 'pb_actionbar_loading'", ProgressBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pb_actionbar_loading = null;

    this.target = null;
  }
}
