/*
 * Binds the toolbar views of ECardActiviteSuccessActivity and routes taps on the back button to
 * the activity's onClick. The back button gets only a click listener and no field on the activity,
 * so unbind removes that listener through the stored view. A second unbind call throws
 * IllegalStateException.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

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

public class ECardActiviteSuccessActivity_ViewBinding implements Unbinder {
  private ECardActiviteSuccessActivity target;

  /**
   * The only reference to the back button, since the activity has no field for it; unbind needs it
   * to detach the listener.
   */
  private View viewBtnEcardBack;

  @UiThread
  public ECardActiviteSuccessActivity_ViewBinding(final ECardActiviteSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // The description names only the method because no field receives this view; a missing id
    // throws.
    view = Utils.findRequiredView(source, R.id.btn_ecard_back, "method 'onClick'");
    viewBtnEcardBack = view;
    // The debouncing listener drops rapid repeated taps before they reach onClick, and the
    // instrumentation calls bracket the delegation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ECardActiviteSuccessActivity target = this.target;
    // target is the only state that marks whether unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;

    // Clearing the listener releases the anonymous listener that holds the activity.
    viewBtnEcardBack.setOnClickListener(null);
    viewBtnEcardBack = null;

  }
}
