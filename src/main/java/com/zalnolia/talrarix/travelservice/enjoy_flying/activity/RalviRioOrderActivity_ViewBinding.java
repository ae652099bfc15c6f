/*
 * Binds the order screen's single RecyclerView to the activity by id. unbind clears it once and
 * throws on a repeat call.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class RalviRioOrderActivity_ViewBinding implements Unbinder {
  private RalviRioOrderActivity target;

  @UiThread
  public RalviRioOrderActivity_ViewBinding(RalviRioOrderActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RalviRioOrderActivity target = this.target;
    // Clearing target before the field makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
