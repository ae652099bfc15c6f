/*
 * Assigns DrateVelListActivity's recyclerView and imgTop from the given root view, and clears them
 * on unbind. The constructor must run before handleIntent touches these fields. unbind works once
 * per instance; a second call throws IllegalStateException.
 */
package com.zalnolia.talrarix.travelservice.upgrade_ticket.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class DrateVelListActivity_ViewBinding implements Unbinder {
  private DrateVelListActivity target;

  @UiThread
  public DrateVelListActivity_ViewBinding(DrateVelListActivity target, View source) {
    this.target = target;

    // Fails if the layout lacks this id or the view found is not of the requested type, so layout
    // ids and field types must agree.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.imgTop, "field 'imgTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrateVelListActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind stops here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imgTop = null;
  }
}
