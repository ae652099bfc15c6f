/*
 * Binds the message text view and gives the left action-bar image a debouncing click listener that
 * calls the activity's no-argument onClick. unbind clears the field and the listener, and it
 * throws if called twice.
 */
package com.zalnolia.talrarix.valid.certificate.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class ValidCertificateSuccessActivity_ViewBinding implements Unbinder {
  private ValidCertificateSuccessActivity target;

  private View actionBarLeftView;

  @UiThread
  public ValidCertificateSuccessActivity_ViewBinding(final ValidCertificateSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvErrmsgContent = Utils.findRequiredViewAsType(source, R.id.tv_errmsg_content, "field 'tvErrmsgContent'", TextView.class);
    // The image is not stored on the activity; it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.img_actionBar_left, "method 'onClick'");
    actionBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidCertificateSuccessActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvErrmsgContent = null;

    actionBarLeftView.setOnClickListener(null);
    actionBarLeftView = null;
  }
}
