/*
 * Looks up the detail screen's back icon, toolbar, title, mileage total, type icon and list by id
 * in a source view and stores them in the given activity's fields. unbind later clears those
 * fields and may run only once for each binding.
 */
package com.zalnolia.talrarix.fhzy.mileage_bill.activity;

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

public class VelriMexDetailActivity_ViewBinding implements Unbinder {
  private VelriMexDetailActivity target;

  @UiThread
  public VelriMexDetailActivity_ViewBinding(VelriMexDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, and the quoted field name appears in that error.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tv_mileage_total = Utils.findRequiredViewAsType(source, R.id.tv_mileage_total, "field 'tv_mileage_total'", TextView.class);
    target.iv_mileage_type = Utils.findRequiredViewAsType(source, R.id.iv_mileage_type, "field 'iv_mileage_type'", ImageView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VelriMexDetailActivity target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is kept in a local before the reference is dropped, so the fields below are still
    // cleared.
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.tv_mileage_total = null;
    target.iv_mileage_type = null;
    target.recycler_view = null;
  }
}
