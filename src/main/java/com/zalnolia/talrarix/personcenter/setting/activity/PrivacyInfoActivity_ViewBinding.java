/*
 * Binds PrivacyInfoActivity. The three toolbar views go into its fields, while the two privacy
 * rows are looked up only to attach debouncing listeners that call target.onClick. unbind clears
 * the fields and detaches both listeners, and it throws if called twice.
 */
package com.zalnolia.talrarix.personcenter.setting.activity;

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

public class PrivacyInfoActivity_ViewBinding implements Unbinder {
  private PrivacyInfoActivity target;

  /**
   * The rows are held here rather than in the activity, purely so that unbind can remove their
   * listeners.
   */
  private View view2131366968;

  private View view2131367495;

  @UiThread
  public PrivacyInfoActivity_ViewBinding(final PrivacyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // The error text names only the method because no field receives this view; a missing id still
    // throws.
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
    view2131366968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_statement, "method 'onClick'");
    view2131367495 = view;
    // Same forwarding as the first row, and onClick tells the two rows apart by view id.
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
    PrivacyInfoActivity target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;

    view2131366968.setOnClickListener(null);
    view2131366968 = null;
    view2131367495.setOnClickListener(null);
    view2131367495 = null;
  }
}
