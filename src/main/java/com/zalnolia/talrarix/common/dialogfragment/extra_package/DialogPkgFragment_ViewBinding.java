/*
 * Wires DialogPkgFragment to its layout. The constructor finds the title, image and info views and
 * assigns them to the fragment, and it binds the close icon so taps go through a debouncing
 * listener to onClick. unbind nulls the fields and removes the listener; once target is cleared, a
 * further call throws IllegalStateException.
 */
package com.zalnolia.talrarix.common.dialogfragment.extra_package;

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

public class DialogPkgFragment_ViewBinding implements Unbinder {
  private DialogPkgFragment target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View closeView;

  @UiThread
  public DialogPkgFragment_ViewBinding(final DialogPkgFragment target, View source) {
    this.target = target;

    View view;
    // Throws if any id is missing or bound to a view of the wrong type.
    target.tv_dialog_trips = Utils.findRequiredViewAsType(source, R.id.tv_dialog_trips, "field 'tv_dialog_trips'", TextView.class);
    target.iv_image_show = Utils.findRequiredViewAsType(source, R.id.iv_image_show, "field 'iv_image_show'", ImageView.class);
    target.tv_pkg_info = Utils.findRequiredViewAsType(source, R.id.tv_pkg_info, "field 'tv_pkg_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onClick'");
    closeView = view;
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
    DialogPkgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dialog_trips = null;
    target.iv_image_show = null;
    target.tv_pkg_info = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
