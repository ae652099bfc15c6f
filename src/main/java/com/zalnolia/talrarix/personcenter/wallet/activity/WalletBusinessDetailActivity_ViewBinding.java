/*
 * Binds the business-detail activity's views. The constructor finds each required view in `source`
 * and assigns it to the matching field of `WalletBusinessDetailActivity`. `unbind()` nulls those
 * same fields once. No click listeners are attached, so unbinding only clears fields, and it keeps
 * no retained view references.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class WalletBusinessDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; nulled by `unbind()` so a repeated call can be detected.
   */
  private WalletBusinessDetailActivity target;

  /**
   * Must run on the UI thread. Each of the fifteen lookups is required: if the layout lacks an id,
   * or that id's view has another type, binding throws and no later field is assigned.
   * `iv_actionbar_html_close`, `iv_right`, `iv_toolbar_right` and `tv_right` are bound here,
   * though the activity's shown code never reads them.
   */
  @UiThread
  public WalletBusinessDetailActivity_ViewBinding(WalletBusinessDetailActivity target,
      View source) {
    this.target = target;

    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.iv_actionbar_html_close = Utils.findRequiredViewAsType(source, R.id.iv_actionbar_html_close, "field 'iv_actionbar_html_close'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.iv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_business_total = Utils.findRequiredViewAsType(source, R.id.tv_business_total, "field 'tv_business_total'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", AirHtmlTextView.class);
    target.tv_request_no = Utils.findRequiredViewAsType(source, R.id.tv_request_no, "field 'tv_request_no'", AirHtmlTextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", AirHtmlTextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", AirHtmlTextView.class);
    target.tv_success_time = Utils.findRequiredViewAsType(source, R.id.tv_success_time, "field 'tv_success_time'", AirHtmlTextView.class);
    target.ll_handle_process = Utils.findRequiredViewAsType(source, R.id.ll_handle_process, "field 'll_handle_process'", LinearLayout.class);
    target.rl_handle_process = Utils.findRequiredViewAsType(source, R.id.rl_handle_process, "field 'rl_handle_process'", RelativeLayout.class);
  }

  /**
   * Overrides must call super. The fields are cleared in the order the constructor bound them.
   */
  @Override
  @CallSuper
  public void unbind() {
    WalletBusinessDetailActivity target = this.target;
    // A repeated call throws `IllegalStateException`, because `target` was already nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.iv_actionbar_html_close = null;
    target.tv_toolbar_title = null;
    target.iv_right = null;
    target.iv_toolbar_right = null;
    target.tv_right = null;
    target.toolbar = null;
    target.tv_business_total = null;
    target.tv_order_type = null;
    target.tv_request_no = null;
    target.tv_bank_name = null;
    target.tv_create_time = null;
    target.tv_success_time = null;
    target.ll_handle_process = null;
    target.rl_handle_process = null;
  }
}
