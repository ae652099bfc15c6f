/*
 * Generated ButterKnife binding for BasePayActivity.HeaderViewHoler. The constructor finds the
 * four header views in the inflated source view and stores them in the holder's fields. It also
 * sends debounced clicks on the content row to the holder's onClick. unbind undoes this: it nulls
 * the fields and removes the listener.
 */
package com.zalnolia.talrarix.pay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class BasePayActivity$HeaderViewHoler_ViewBinding implements Unbinder {
  private BasePayActivity.HeaderViewHoler target;

  /**
   * Kept so that unbind removes the listener from the same view instance that received it.
   */
  private View showContentView;

  @UiThread
  public BasePayActivity$HeaderViewHoler_ViewBinding(final BasePayActivity.HeaderViewHoler target,
      View source) {
    this.target = target;

    View view;
    target.tv_limit_time_desc = Utils.findRequiredViewAsType(source, R.id.tv_limit_time_desc, "field 'tv_limit_time_desc'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.iv_arrow_right = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'iv_arrow_right'", ImageView.class);
    // Looked up as a plain View first because it is both a field and the click target; the typed
    // cast follows.
    view = Utils.findRequiredView(source, R.id.ll_show_content, "field 'll_show_content' and method 'onClick'");
    target.ll_show_content = Utils.castView(view, R.id.ll_show_content, "field 'll_show_content'", LinearLayout.class);
    showContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // The click instrumentation's enter and exit calls bracket the delegated holder click.
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePayActivity.HeaderViewHoler target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_limit_time_desc = null;
    target.tv_pay_money = null;
    target.iv_arrow_right = null;
    target.ll_show_content = null;

    showContentView.setOnClickListener(null);
    showContentView = null;
  }
}
