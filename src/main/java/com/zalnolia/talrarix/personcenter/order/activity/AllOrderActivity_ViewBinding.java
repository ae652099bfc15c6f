/*
 * Looks up the rv and ll_type views in the source view and stores them in the activity's
 * recyclerView and llType fields. unbind nulls both fields and its target.
 */
package com.zalnolia.talrarix.personcenter.order.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class AllOrderActivity_ViewBinding implements Unbinder {
  private AllOrderActivity target;

  @UiThread
  public AllOrderActivity_ViewBinding(AllOrderActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llType = null;
  }
}
