/*
 * Sets the four view fields of `MemberHandBookActivity` from a root view, and `unbind` clears
 * them. Each lookup is a required one and fails if its ID is missing or is of the wrong type.
 */
package com.zalnolia.talrarix.fhzy.member_handbook.activity;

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

public class MemberHandBookActivity_ViewBinding implements Unbinder {
  private MemberHandBookActivity target;

  @UiThread
  public MemberHandBookActivity_ViewBinding(MemberHandBookActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails on a missing or mismatched view; the quoted field name
    // identifies it in the error.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberHandBookActivity target = this.target;
    // A second `unbind` throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.recycle_view = null;
  }
}
