/*
 * Binds ChildToParentHisActivity's toolbar views and RecyclerView from its layout into the
 * activity's fields, and unbind clears them again. Unlike the other binder it attaches no click
 * listeners, so it keeps no view references of its own.
 */
package com.zalnolia.talrarix.fhzy.account_manager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class ChildToParentHisActivity_ViewBinding implements Unbinder {
  private ChildToParentHisActivity target;

  /**
   * Each lookup throws if the id is missing from source or the view found has another type.
   */
  @UiThread
  public ChildToParentHisActivity_ViewBinding(ChildToParentHisActivity target, View source) {
    this.target = target;

    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  /**
   * Throws IllegalStateException on a second call because target is nulled on the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChildToParentHisActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iv_toolbar_back = null;
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.recycler_view = null;
  }
}
