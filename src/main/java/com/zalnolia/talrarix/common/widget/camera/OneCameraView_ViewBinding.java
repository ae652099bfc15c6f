/*
 * Connects the three views of OneCameraView's inflated layout to its fields and routes their
 * clicks to its onClick. The constructor looks up each view by id and fails if it is absent or of
 * the wrong type. It then sets a debouncing listener that wraps the call in instrumentation hooks.
 * Each view is also kept here so that unbind can detach its listener and null the target's fields,
 * and unbind succeeds only once.
 */
package com.zalnolia.talrarix.common.widget.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class OneCameraView_ViewBinding implements Unbinder {
  private OneCameraView target;

  /**
   * Held only so that unbind can remove the listener set on this view.
   */
  private View viewCrditImage;

  private View viewCreditImageAdd;

  private View viewImageAddAgain;

  @UiThread
  public OneCameraView_ViewBinding(final OneCameraView target, View source) {
    this.target = target;

    View view;
    // The message text names the field and the method, for the error raised when the view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_crdit_image, "field 'iv_crdit_image' and method 'onClick'");
    target.iv_crdit_image = Utils.castView(view, R.id.iv_crdit_image, "field 'iv_crdit_image'", ImageView.class);
    viewCrditImage = view;
    // A debouncing listener filters rapid repeat taps before they reach the target's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_credit_image_add, "field 'tv_credit_image_add' and method 'onClick'");
    target.tv_credit_image_add = Utils.castView(view, R.id.tv_credit_image_add, "field 'tv_credit_image_add'", TextView.class);
    viewCreditImageAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_image_add_again, "field 'tv_image_add_again' and method 'onClick'");
    target.tv_image_add_again = Utils.castView(view, R.id.tv_image_add_again, "field 'tv_image_add_again'", TextView.class);
    viewImageAddAgain = view;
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
    OneCameraView target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields and the view listeners drops the references between the views,
    // the target and this binder.
    target.iv_crdit_image = null;
    target.tv_credit_image_add = null;
    target.tv_image_add_again = null;

    viewCrditImage.setOnClickListener(null);
    viewCrditImage = null;
    viewCreditImageAdd.setOnClickListener(null);
    viewCreditImageAdd = null;
    viewImageAddAgain.setOnClickListener(null);
    viewImageAddAgain = null;
  }
}
