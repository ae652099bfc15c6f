/*
 * Binds LoginRiskActivity's toolbar views, its bank and add-credential panels and its empty view
 * into fields of the activity. It also attaches debounced listeners that send taps on three more
 * views to its onClick. Those clickable views are found by numeric resource id and are stored only
 * here, since the activity has no fields for them. unbind nulls the activity's fields, then
 * detaches and drops the three listeners, and it throws if called again.
 */
package com.zalnolia.talrarix.personcenter.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.view.AutoLinesTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.status.EmptyView;

public class LoginRiskActivity_ViewBinding implements Unbinder {
  private LoginRiskActivity target;

  /**
   * References kept solely so unbind can remove the listeners; otherwise the views would keep
   * listeners that capture the activity.
   */
  private View viewAddId;

  private View viewBankValid;

  private View viewFaceValid;

  @UiThread
  public LoginRiskActivity_ViewBinding(final LoginRiskActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AutoLinesTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_bank_valid = Utils.findRequiredViewAsType(source, R.id.ll_bank_valid, "field 'll_bank_valid'", LinearLayout.class);
    target.rl_add_cred = Utils.findRequiredViewAsType(source, R.id.rl_add_cred, "field 'rl_add_cred'", RelativeLayout.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", EmptyView.class);
    // The description names only the method, since no field receives this view; it appears in the
    // exception if the id is missing from source.
    view = Utils.findRequiredView(source, 2131362063, "method 'onClick'");
    viewAddId = view;
    // Debouncing keeps a quick double tap from launching the same verification screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, 2131364932, "method 'onClick'");
    viewBankValid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, 2131364998, "method 'onClick'");
    viewFaceValid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginRiskActivity target = this.target;
    // target is the only marker of a completed unbind, so it is read and checked before being
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.ll_bank_valid = null;
    target.rl_add_cred = null;
    target.view_empty = null;

    // Each listener captures target, so detaching them releases the activity even if the views
    // outlive it.
    viewAddId.setOnClickListener(null);
    viewAddId = null;
    viewBankValid.setOnClickListener(null);
    viewBankValid = null;
    viewFaceValid.setOnClickListener(null);
    viewFaceValid = null;
  }
}
