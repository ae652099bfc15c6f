/*
 * Finds the RecyclerView with id recycle_view in the given root and assigns it to AllFragment's
 * field. unbind clears that field and drops the fragment reference.
 */
package com.zalnolia.talrarix.fhzy.member_vip.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class AllFragment_ViewBinding implements Unbinder {
  private AllFragment target;

  @UiThread
  public AllFragment_ViewBinding(AllFragment target, View source) {
    this.target = target;

    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFragment target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;
  }
}
