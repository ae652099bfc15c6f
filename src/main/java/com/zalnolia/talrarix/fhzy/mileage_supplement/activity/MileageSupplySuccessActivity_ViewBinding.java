/*
 * Binds MileageSupplySuccessActivity's three toolbar fields to views in its layout and sends
 * clicks on the detail button to the activity's onClick. The button is found only to attach the
 * listener and is not stored on the activity. unbind clears the fields and the listener, and
 * throws if called a second time.
 */
package com.zalnolia.talrarix.fhzy.mileage_supplement.activity;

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

public class MileageSupplySuccessActivity_ViewBinding implements Unbinder {
  private MileageSupplySuccessActivity activity;

  private View clickView;

  @UiThread
  public MileageSupplySuccessActivity_ViewBinding(MileageSupplySuccessActivity activity,
      View root) {
    this.activity = activity;
    activity.iv_toolbar_back = Utils.findRequiredViewAsType(root, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    activity.toolbar = Utils.findRequiredViewAsType(root, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.tv_toolbar_title = Utils.findRequiredViewAsType(root, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    View view;
    // This required lookup fails during binding if the layout has no bt_see_detail view.
    view = Utils.findRequiredView(root, R.id.bt_see_detail, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.onClick(v);
          NBSActionInstrumentation.onClickEventExit();

      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MileageSupplySuccessActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.iv_toolbar_back = null;
    activity.toolbar = null;
    activity.tv_toolbar_title = null;

    // Detaching the listener releases the activity it captured.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
