/*
 * Attaches a PayGroupActivity to its inflated layout. The constructor looks up eight views by ID
 * in source, checks each view's type and stores it in the activity's fields. Taps on the toolbar's
 * right icon and on the confirm text reach the activity's onClick through Butter Knife debouncing
 * listeners. unbind undoes this and may run only once: it nulls those same fields and detaches
 * both listeners. The two clickable views are also kept in this object's own fields, so unbind can
 * still reach them after it clears the activity's references.
 */
package com.zalnolia.talrarix.pay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirPayTimeDescTView;

public class PayGroupActivity_ViewBinding implements Unbinder {
  private PayGroupActivity target;

  /**
   * Held only so unbind can remove the click listener from this view; unbind clears it afterwards.
   */
  private View toolbarRightView;

  private View payConfirmView;

  @UiThread
  public PayGroupActivity_ViewBinding(PayGroupActivity target, View source) {
    this.target = target;

    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws if the ID is absent from source, so a layout that lacks any of these
    // views fails at bind time instead of leaving a null field to fail later.
    View view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    toolbarRightView = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread re-enables
    // it, so a double tap does not run onClick twice; the instrumentation calls wrap the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_pay_info = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tv_pay_info'", TextView.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    // The confirm text is found and cast in two steps, like the right icon, because the same View
    // object also gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_pay_confirm, "field 'tv_pay_confirm' and method 'onClick'");
    target.tv_pay_confirm = Utils.castView(view, R.id.tv_pay_confirm, "field 'tv_pay_confirm'", TextView.class);
    payConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_pay_time_desc = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_desc, "field 'tv_pay_time_desc'", AirPayTimeDescTView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayGroupActivity target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_right = null;
    target.tv_pay_info = null;
    target.recycle_view = null;
    target.tv_pay_confirm = null;
    target.tv_pay_time_desc = null;

    // Detaching the listeners drops the anonymous classes, which capture target, so the views no
    // longer keep a reference to the activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    payConfirmView.setOnClickListener(null);
    payConfirmView = null;
  }
}
