/*
 * Butter Knife binding for RefundSelectPersonActivity. The constructor looks up each annotated
 * view by id in the given root view and assigns it to the activity's field. Unbind sets those
 * fields back to null and drops the reference to the activity.
 */
package com.zalnolia.talrarix.refund.normal.activity;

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

public class RefundSelectPersonActivity_ViewBinding implements Unbinder {
  private RefundSelectPersonActivity target;

  @UiThread
  public RefundSelectPersonActivity_ViewBinding(RefundSelectPersonActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // layout and these fields must stay in step.
    target.recycler_view_refund_select_person = Utils.findRequiredViewAsType(source, R.id.recycler_view_refund_select_person, "field 'recycler_view_refund_select_person'", RecyclerView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tv_change_passenger = Utils.findRequiredViewAsType(source, R.id.tv_change_passenger, "field 'tv_change_passenger'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundSelectPersonActivity target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_refund_select_person = null;
    target.tv_toolbar_title = null;
    target.tv_change_passenger = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
  }
}
