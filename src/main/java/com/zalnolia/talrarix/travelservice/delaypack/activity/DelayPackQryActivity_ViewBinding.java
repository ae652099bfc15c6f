/*
 * Wires the screen's views and clicks with Butter Knife: the constructor looks up each bound view
 * in source by id, casts it and stores it in the target's field, and each required lookup throws
 * if the layout lacks the view. The right icon and the query button get debounced listeners that
 * forward to target.onClick between instrumentation enter and exit calls. unbind may run once; it
 * clears the fields and detaches both listeners.
 */
package com.zalnolia.talrarix.travelservice.delaypack.activity;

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
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;

public class DelayPackQryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private DelayPackQryActivity target;

  /**
   * Kept, like the next field, only so unbind can remove the click listener this view carries.
   */
  private View view2131363600;

  private View view2131362205;

  @UiThread
  public DelayPackQryActivity_ViewBinding(final DelayPackQryActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // Lookup and cast are split, unlike the plain fields, so the uncast view can be kept and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    view2131363600 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_tip_95583 = Utils.findRequiredViewAsType(source, R.id.tv_tip_95583, "field 'tv_tip_95583'", TextView.class);
    target.et_english_surname = Utils.findRequiredViewAsType(source, R.id.et_english_surname, "field 'et_english_surname'", AirEnglishEditText.class);
    target.et_query_no = Utils.findRequiredViewAsType(source, R.id.et_query_no, "field 'et_query_no'", AirEnglishNumberEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btn_query' and method 'onClick'");
    target.btn_query = Utils.castView(view, R.id.btn_query, "field 'btn_query'", Button.class);
    view2131362205 = view;
    // Same forwarding as for the right icon; onClick switches on the view id to tell the two
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DelayPackQryActivity target = this.target;
    // A second unbind throws instead of working on already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_right = null;
    target.tv_tip_95583 = null;
    target.et_english_surname = null;
    target.et_query_no = null;
    target.btn_query = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // activity reachable.
    view2131363600.setOnClickListener(null);
    view2131363600 = null;
    view2131362205.setOnClickListener(null);
    view2131362205 = null;
  }
}
