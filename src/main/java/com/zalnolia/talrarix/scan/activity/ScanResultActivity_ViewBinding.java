/*
 * Binds ScanResultActivity's pwTextView to the required tv_scaned_content view when constructed,
 * and clears it again on unbind.
 */
package com.zalnolia.talrarix.scan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class ScanResultActivity_ViewBinding implements Unbinder {
  private ScanResultActivity target;

  @UiThread
  public ScanResultActivity_ViewBinding(ScanResultActivity target, View source) {
    this.target = target;

    target.pwTextView = Utils.findRequiredViewAsType(source, R.id.tv_scaned_content, "field 'pwTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanResultActivity target = this.target;
    // target is set to null on the first unbind, so a second unbind throws; each binding can be
    // unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwTextView = null;
  }
}
