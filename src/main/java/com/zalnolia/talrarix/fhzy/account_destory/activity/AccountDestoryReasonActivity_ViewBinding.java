/*
 * Binds the reason screen's seven views to the activity's fields and routes clicks on the toolbar
 * right icon and the next button to its onClick. The constructor looks each view up by id in the
 * source view and assigns it to the target. The two clickable views are also kept here so unbind
 * can detach their listeners. unbind clears every field the constructor set and may run only once.
 */
package com.zalnolia.talrarix.fhzy.account_destory.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class AccountDestoryReasonActivity_ViewBinding implements Unbinder {
  private AccountDestoryReasonActivity target;

  private View toolbarRightView;

  private View destoryNextView;

  @UiThread
  public AccountDestoryReasonActivity_ViewBinding(final AccountDestoryReasonActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type stops binding with an exception
    // whose message names the field.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    // Kept so unbind can remove this view's listener later.
    toolbarRightView = view;
    // Debouncing drops rapid repeat clicks. Each accepted click gets an agent enter/exit pair here
    // and another one inside the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rg_destory_reason = Utils.findRequiredViewAsType(source, R.id.rg_destory_reason, "field 'rg_destory_reason'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_destory_next, "field 'btn_destory_next' and method 'onClick'");
    target.btn_destory_next = Utils.castView(view, R.id.btn_destory_next, "field 'btn_destory_next'", Button.class);
    destoryNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.et_other_reason = Utils.findRequiredViewAsType(source, R.id.et_other_reason, "field 'et_other_reason'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDestoryReasonActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_right = null;
    target.rg_destory_reason = null;
    target.btn_destory_next = null;
    target.et_other_reason = null;

    // Detaching the listeners drops their references to the activity, which the anonymous
    // listeners hold through target.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    destoryNextView.setOnClickListener(null);
    destoryNextView = null;
  }
}
