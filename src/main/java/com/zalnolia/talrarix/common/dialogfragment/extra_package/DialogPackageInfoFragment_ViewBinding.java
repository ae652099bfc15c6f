/*
 * Connects DialogPackageInfoFragment to its layout. The constructor finds the four displayed
 * views, stores them in the fragment, and then binds the close icon so taps reach the fragment's
 * onClick. unbind clears those fields and detaches the listener, and it throws if called again.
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

public class DialogPackageInfoFragment_ViewBinding implements Unbinder {
  private DialogPackageInfoFragment target;

  /**
   * Kept here only so unbind can remove its listener; the fragment has no field for the close
   * icon.
   */
  private View closeView;

  @UiThread
  public DialogPackageInfoFragment_ViewBinding(final DialogPackageInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type.
    target.tv_dialog_trips = Utils.findRequiredViewAsType(source, R.id.tv_dialog_trips, "field 'tv_dialog_trips'", TextView.class);
    target.tv_pkg_info = Utils.findRequiredViewAsType(source, R.id.tv_pkg_info, "field 'tv_pkg_info'", TextView.class);
    target.tv_kg = Utils.findRequiredViewAsType(source, R.id.tv_kg, "field 'tv_kg'", TextView.class);
    target.iv_image_show = Utils.findRequiredViewAsType(source, R.id.iv_image_show, "field 'iv_image_show'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "method 'onClick'");
    closeView = view;
    // Quick repeated taps are filtered by the debouncing listener before they reach onClick.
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
    DialogPackageInfoFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dialog_trips = null;
    target.tv_pkg_info = null;
    target.tv_kg = null;
    target.iv_image_show = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
