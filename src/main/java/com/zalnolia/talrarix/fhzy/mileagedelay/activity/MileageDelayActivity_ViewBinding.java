/*
 * Binds MileageDelayActivity's toolbar views, mileage label, defer button and scroll view from a
 * source view, and routes clicks on the defer button to the activity's onClick. unbind nulls every
 * bound field and detaches that listener. It may run only once, because it clears the target and a
 * later call throws.
 */
package com.zalnolia.talrarix.fhzy.mileagedelay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class MileageDelayActivity_ViewBinding implements Unbinder {

  private MileageDelayActivity target;

  /**
   * Holds the button apart from the target so its listener can be removed after the target's
   * fields are cleared.
   */
  private View nowButtonView;

  @UiThread
  public MileageDelayActivity_ViewBinding(MileageDelayActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils
        .findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'",
            ImageView.class);
    target.toolbar = Utils
        .findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils
        .findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'",
            TextView.class);
    target.tv_delay_mileage = Utils
        .findRequiredViewAsType(source, R.id.tv_delay_mileage, "field 'tv_delay_mileage'",
            TextView.class);
    // Looked up as a plain View so the same reference can be cast into the field and also receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_delay_now, "field 'btn_delay_now' and "
        + "method 'onClick'");
    target.btn_delay_now = Utils
        .castView(view, R.id.btn_delay_now, "field 'btn_delay_now'", Button.class);
    nowButtonView = view;
    // The debouncing listener drops repeat clicks that arrive while one is in progress, and the
    // instrumentation calls bracket the forwarded click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.nest_scroll_view = Utils
        .findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nest_scroll_view'",
            NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local first lets the field be cleared before the views are released,
    // so a second unbind throws below.
    MileageDelayActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.tv_delay_mileage = null;
    target.btn_delay_now = null;
    target.nest_scroll_view = null;

    // Cleared through the saved view because target.btn_delay_now was already set to null above.
    nowButtonView.setOnClickListener(null);
    nowButtonView = null;
  }
}
