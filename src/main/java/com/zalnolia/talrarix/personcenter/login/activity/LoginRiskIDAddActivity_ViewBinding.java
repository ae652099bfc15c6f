/*
 * ButterKnife binding for LoginRiskIDAddActivity: the constructor looks up six views in the source
 * view, assigns them to the activity's fields and routes clicks on the save button to the
 * activity's onClick. unbind clears those fields and the listener. The save button view is kept
 * separately so its listener can be removed after the target reference is dropped.
 */
package com.zalnolia.talrarix.personcenter.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.view.AutoLinesTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.IDTypeLayout;

public class LoginRiskIDAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private LoginRiskIDAddActivity target;

  private View viewBtnSave;

  @UiThread
  public LoginRiskIDAddActivity_ViewBinding(final LoginRiskIDAddActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AutoLinesTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.slIdDocumentType = Utils.findRequiredViewAsType(source, R.id.sl_id_document_type, "field 'slIdDocumentType'", IDTypeLayout.class);
    target.ilCredentialNo = Utils.findRequiredViewAsType(source, R.id.il_credential_no, "field 'ilCredentialNo'", IDNumberLayout.class);
    // The description string goes into the exception message if the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    // The debouncing listener ignores clicks that arrive too close together. Each accepted click
    // runs the tracing enter/exit pair here and again inside the activity's onClick.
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
    LoginRiskIDAddActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.slIdDocumentType = null;
    target.ilCredentialNo = null;
    target.btnSave = null;

    // The saved view is needed here because the target's btnSave field was already set to null
    // above.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
