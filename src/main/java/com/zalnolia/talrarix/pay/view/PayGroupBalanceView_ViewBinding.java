/*
 * Binds PayGroupBalanceView's icon, info and selection views by ID into its package-private
 * fields, failing if the layout lacks one. unbind nulls the target and those fields, and throws
 * IllegalStateException when called a second time.
 */
package com.zalnolia.talrarix.pay.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class PayGroupBalanceView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private PayGroupBalanceView target;

  @UiThread
  public PayGroupBalanceView_ViewBinding(PayGroupBalanceView target, View source) {
    this.target = target;

    target.iv_balance_icon = Utils.findRequiredViewAsType(source, R.id.iv_balance_icon, "field 'iv_balance_icon'", ImageView.class);
    target.tv_balance_info = Utils.findRequiredViewAsType(source, R.id.tv_balance_info, "field 'tv_balance_info'", TextView.class);
    target.tv_selected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tv_selected'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayGroupBalanceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_balance_icon = null;
    target.tv_balance_info = null;
    target.tv_selected = null;
  }
}
