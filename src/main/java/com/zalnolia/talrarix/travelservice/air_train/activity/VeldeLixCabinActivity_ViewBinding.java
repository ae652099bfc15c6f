/*
 * Connects VeldeLixCabinActivity to its inflated layout. The constructor looks up each required
 * view in source and writes it into the activity's fields, and installs a debouncing listener on
 * the confirm view that forwards taps to the activity's onclick between monitoring enter and exit
 * calls. payConfirmView keeps a handle on that view so unbind can detach the listener after the
 * fields are cleared.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

/**
 * Binds VeldeLixCabinActivity's views and its confirm click. unbind nulls them again.
 */
public class VeldeLixCabinActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private VeldeLixCabinActivity target;

  /**
   * Held only so unbind can remove the click listener it installed.
   */
  private View payConfirmView;

  @UiThread
  public VeldeLixCabinActivity_ViewBinding(final VeldeLixCabinActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tv_pay_info = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tv_pay_info'", TextView.class);
    // Butter Knife's required lookups throw an IllegalStateException naming the field if the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_pay_confirm, "field 'tv_pay_confirm' and method 'onclick'");
    target.tv_pay_confirm = Utils.castView(view, R.id.tv_pay_confirm, "field 'tv_pay_confirm'", TextView.class);
    payConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The monitoring calls bracket the forwarded click so its handling is timed as one action.
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onclick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VeldeLixCabinActivity target = this.target;
    // A second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.tv_pay_info = null;
    target.tv_pay_confirm = null;
    target.ll_content = null;

    // The listener holds the activity through target, so removing it drops that reference from the
    // view.
    payConfirmView.setOnClickListener(null);
    payConfirmView = null;
  }
}
