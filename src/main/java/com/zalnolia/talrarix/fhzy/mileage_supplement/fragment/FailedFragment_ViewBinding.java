/*
 * Binds FailedFragment's recycle_view field to the view with that id under the given root, and
 * clears the field again on unbind. The required lookup fails if the view is missing or is not a
 * RecyclerView.
 */
package com.zalnolia.talrarix.fhzy.mileage_supplement.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class FailedFragment_ViewBinding implements Unbinder {
  private FailedFragment target;

  @UiThread
  public FailedFragment_ViewBinding(FailedFragment target, View source) {
    this.target = target;

    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FailedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a second unbind finds null and throws instead of
    // running twice.
    this.target = null;

    target.recycle_view = null;
  }
}
