/*
 * Binds the task screen: the required list view is found in the source view and assigned to
 * lv_sign_task, and unbind nulls that field once the base class has unbound.
 */
package com.neu.airchina.membercenter.sign;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class SignupTaskActivity_ViewBinding<T extends SignupTaskActivity> extends BaseButterknifeActivity_ViewBinding<T> {
  @UiThread
  public SignupTaskActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.lv_sign_task = Utils.findRequiredViewAsType(source, R.id.lv_sign_task, "field 'lv_sign_task'", ListView.class);
  }

  @Override
  public void unbind() {
    // Target captured before super.unbind.
    SignupTaskActivity target = (SignupTaskActivity) this.target;
    super.unbind();
    target.lv_sign_task = null;
  }
}
