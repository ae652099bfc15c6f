/*
 * Binds the progress bar, the check-code image and the three input fields of
 * UnLoginServiceOrderActivity, and sends taps on the check-code image and on the query button to
 * onClickView, which picks the action by view id. The constructor looks up each view, throwing if
 * a required id is missing; unbind clears the same fields and listeners.
 */
package com.neu.airchina.serviceorder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class UnLoginServiceOrderActivity_ViewBinding<T extends UnLoginServiceOrderActivity> extends BaseButterknifeActivity_ViewBinding<T> {
  private View viewCheckCodeImage;

  private View viewQuery;

  @UiThread
  public UnLoginServiceOrderActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.progress_load = Utils.findRequiredViewAsType(source, R.id.progress_load, "field 'progress_load'", ProgressBar.class);
    View view;
    // One lookup serves both roles: the view is cast into the field and also gets the click
    // listener, so a wrong widget type in the layout fails here and not on the first tap.
    view = Utils.findRequiredView(source, R.id.order_iv_yanzhengma, "field 'order_iv_yanzhengma' and method 'onClickView'");
    target.order_iv_yanzhengma = Utils.castView(view, R.id.order_iv_yanzhengma, "field 'order_iv_yanzhengma'", ImageView.class);
    viewCheckCodeImage = view;
    // The debouncing listener drops a tap that arrives before the previous tap has been handled,
    // so a quick double tap does not start two check-code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClickView(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.et_orderNum = Utils.findRequiredViewAsType(source, R.id.et_orderNum, "field 'et_orderNum'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_yanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'et_yanzhengma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_query, "method 'onClickView'");
    viewQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClickView(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.progress_load = null;
    target.order_iv_yanzhengma = null;
    target.et_orderNum = null;
    target.et_phone = null;
    target.et_yanzhengma = null;

    // Both listeners are removed before the references are dropped, so a view that outlives the
    // activity holds no callback into it.
    viewCheckCodeImage.setOnClickListener(null);
    viewCheckCodeImage = null;
    viewQuery.setOnClickListener(null);
    viewQuery = null;
  }
}
