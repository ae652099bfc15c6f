/*
 * Copies the toolbar back button into a BaseRefulshOrderActivity when constructed and clears it in
 * unbind; the view must exist and be an ImageView.
 */
package com.zalnolia.talrarix.base.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class BaseRefulshOrderActivity_ViewBinding implements Unbinder {
  private BaseRefulshOrderActivity target;

  @UiThread
  public BaseRefulshOrderActivity_ViewBinding(BaseRefulshOrderActivity target, View source) {
    this.target = target;

    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRefulshOrderActivity target = this.target;
    // target is cleared below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
  }
}
