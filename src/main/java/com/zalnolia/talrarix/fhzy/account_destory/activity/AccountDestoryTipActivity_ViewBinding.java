/*
 * Binds the tip screen's eight view fields and routes clicks on the toolbar right icon and the
 * next button to the activity's onClick. Views are found by id in the source view, and every
 * lookup is required. The two clickable views are stored here so unbind can remove their
 * listeners. unbind nulls every bound field, then detaches and drops the two stored views, and
 * refuses a second call.
 */
package com.zalnolia.talrarix.fhzy.account_destory.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class AccountDestoryTipActivity_ViewBinding implements Unbinder {
  private AccountDestoryTipActivity target;

  private View toolbarRightView;

  private View destoryNextView;

  @UiThread
  public AccountDestoryTipActivity_ViewBinding(final AccountDestoryTipActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    toolbarRightView = view;
    // Debounced click: rapid repeats are dropped, and an accepted click is wrapped in an agent
    // enter/exit pair before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'", CheckBox.class);
    // There is no cast step because the field is declared as a plain View, so the found view is
    // assigned as is.
    target.layout_content = Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
    view = Utils.findRequiredView(source, R.id.btn_destory_next, "field 'btn_destory_next' and method 'onClick'");
    target.btn_destory_next = Utils.castView(view, R.id.btn_destory_next, "field 'btn_destory_next'", Button.class);
    destoryNextView = view;
    // Same debounced forwarding as the toolbar icon, so both buttons share the activity's single
    // onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDestoryTipActivity target = this.target;
    // target is set to null before the fields are cleared, so a second call fails here and never
    // touches cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.iv_toolbar_right = null;
    target.recycle_view = null;
    target.tv_toolbar_title = null;
    target.cb_agree_instruction = null;
    target.layout_content = null;
    target.btn_destory_next = null;

    // The stored views stay reachable through these two fields until their listeners are removed
    // and the references are dropped.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    destoryNextView.setOnClickListener(null);
    destoryNextView = null;
  }
}
