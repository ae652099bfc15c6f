/*
 * Fills the eleven view fields of UmRegisterHandActivity from a view tree and connects btn_next to
 * the activity's onClick, and unbind reverses both. Every lookup is required, so a missing id or a
 * wrong view type fails during construction.
 */
package com.zalnolia.talrarix.travelservice.umbaby.activity;

import android.view.View;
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
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.travelservice.umbaby.view.LayoutUmTravel;

public class UmRegisterHandActivity_ViewBinding implements Unbinder {
  private UmRegisterHandActivity target;

  /**
   * Holds the btn_next view, which the activity has no field for, so unbind can still remove its
   * listener.
   */
  private View nextButtonView;

  /**
   * Must run on the UI thread; target is stored first so unbind can later tell whether the
   * bindings are still live.
   */
  @UiThread
  public UmRegisterHandActivity_ViewBinding(final UmRegisterHandActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AirHtmlTextView.class);
    target.tv_credit_type = Utils.findRequiredViewAsType(source, R.id.tv_credit_type, "field 'tv_credit_type'", AirHtmlTextView.class);
    target.tv_credit_no = Utils.findRequiredViewAsType(source, R.id.tv_credit_no, "field 'tv_credit_no'", AirHtmlTextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", AirHtmlTextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", AirHtmlTextView.class);
    target.tv_travel_age = Utils.findRequiredViewAsType(source, R.id.tv_travel_age, "field 'tv_travel_age'", AirHtmlTextView.class);
    target.tv_ticket_no = Utils.findRequiredViewAsType(source, R.id.tv_ticket_no, "field 'tv_ticket_no'", AirHtmlTextView.class);
    target.layout_um_travel = Utils.findRequiredViewAsType(source, R.id.layout_um_travel, "field 'layout_um_travel'", LayoutUmTravel.class);
    // Found only for its click: the listener debounces rapid repeat clicks and passes the view to
    // target.onClick, inside the instrumentation bracket.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Clears target before the fields so a second call throws at the check, then nulls each bound
   * field and detaches the btn_next listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    UmRegisterHandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.tv_name = null;
    target.tv_credit_type = null;
    target.tv_credit_no = null;
    target.tv_sex = null;
    target.tv_birthday = null;
    target.tv_travel_age = null;
    target.tv_ticket_no = null;
    target.layout_um_travel = null;

    // Removing the listener drops the view's hold on the anonymous listener and, through it, on
    // the activity.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
