/*
 * Binds an UmRefundActivity to its layout. The constructor fills the three toolbar views, the two
 * AirEditText fields and the submit button, and gives the button a debounced listener that calls
 * onViewClick. unbind, which is allowed once, nulls every field and detaches that listener.
 */
package com.zalnolia.talrarix.travelservice.umbaby.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;

public class UmRefundActivity_ViewBinding implements Unbinder {
  private UmRefundActivity target;

  /**
   * Holds the submit view so that unbind can remove its listener after the activity's field has
   * been cleared.
   */
  private View view;

  @UiThread
  public UmRefundActivity_ViewBinding(UmRefundActivity target, View source) {
    this.target = target;

    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_rm_refund_name = Utils.findRequiredViewAsType(source, R.id.tv_rm_refund_name, "field 'tv_rm_refund_name'", AirEditText.class);
    target.tv_rm_refund_ticket = Utils.findRequiredViewAsType(source, R.id.tv_rm_refund_ticket, "field 'tv_rm_refund_ticket'", AirEditText.class);
    View view;
    // The submit view is looked up once and used twice: it is cast into the button field and given
    // the click listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit' and method 'onViewClick'");
    // castView throws if the view at this id is not a Button.
    target.bt_dialog_conn_travel_submit = Utils.castView(view, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit'", Button.class);
    this.view = view;
    // Taps repeated within the debounce window are dropped before onViewClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UmRefundActivity target = this.target;
    // Calling unbind twice throws. After it runs, every bound field on the activity is null, so
    // the activity must not touch them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.tv_rm_refund_name = null;
    target.tv_rm_refund_ticket = null;
    target.bt_dialog_conn_travel_submit = null;

    view.setOnClickListener(null);
    view = null;
  }
}
