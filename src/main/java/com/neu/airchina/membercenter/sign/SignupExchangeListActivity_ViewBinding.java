/*
 * Binds the exchange list screen: it finds the required list view in the source view and assigns
 * it to lv_exchange_list, and unbind clears that field after the base class unbinds.
 */
package com.neu.airchina.membercenter.sign;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class SignupExchangeListActivity_ViewBinding<T extends SignupExchangeListActivity> extends BaseButterknifeActivity_ViewBinding<T> {
  @UiThread
  public SignupExchangeListActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.lv_exchange_list = Utils.findRequiredViewAsType(source, R.id.lv_exchange_list, "field 'lv_exchange_list'", ListView.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind so the field can still be nulled afterwards.
    SignupExchangeListActivity target = (SignupExchangeListActivity) this.target;
    super.unbind();
    target.lv_exchange_list = null;
  }
}
