/*
 * Wires CredentialEditActivity's views and save button at bind time, and releases them on unbind.
 * The constructor looks up the required views, assigns them to the activity's fields, and attaches
 * a debounced click listener that forwards to onClick. unbind clears those fields and the
 * listener.
 */
package com.zalnolia.talrarix.personcenter.credential.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.IDTypeLayout;

public class CredentialEditActivity_ViewBinding implements Unbinder {
  private CredentialEditActivity target;

  /**
   * The button view is kept so that unbind can detach its listener.
   */
  private View btnSaveClickView;

  @UiThread
  public CredentialEditActivity_ViewBinding(final CredentialEditActivity target, View source) {
    this.target = target;

    View view;
    target.slIdType = Utils.findRequiredViewAsType(source, R.id.slIdType, "field 'slIdType'", IDTypeLayout.class);
    target.ilIdNumber = Utils.findRequiredViewAsType(source, R.id.ilIdNumber, "field 'ilIdNumber'", IDNumberLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveClickView = view;
    // The debouncing listener drops rapid repeat taps. Each tap that passes is wrapped in
    // instrumentation and sent to target.onClick.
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
    CredentialEditActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slIdType = null;
    target.ilIdNumber = null;
    target.btnSave = null;

    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
  }
}
