/*
 * Connects the btn_see_account view to ECardActivationSuccessActivity's btnSeeAccount field, and
 * unbind clears it. The lookup throws if that id is missing or is not an AirButton; unbind throws
 * when called a second time.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class ECardActivationSuccessActivity_ViewBinding implements Unbinder {
  private ECardActivationSuccessActivity target;

  @UiThread
  public ECardActivationSuccessActivity_ViewBinding(ECardActivationSuccessActivity target,
      View source) {
    this.target = target;

    target.btnSeeAccount = Utils.findRequiredViewAsType(source, R.id.btn_see_account, "field 'btnSeeAccount'", AirButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ECardActivationSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSeeAccount = null;
  }
}
