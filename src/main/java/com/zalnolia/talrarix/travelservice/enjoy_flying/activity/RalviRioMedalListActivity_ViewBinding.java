/*
 * Binds the medal screen's scroll view and grid list to the activity fields by id. unbind clears
 * them once and throws if it is called again.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class RalviRioMedalListActivity_ViewBinding implements Unbinder {
  private RalviRioMedalListActivity target;

  @UiThread
  public RalviRioMedalListActivity_ViewBinding(RalviRioMedalListActivity target, View source) {
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RalviRioMedalListActivity target = this.target;
    // Clearing target first turns any repeated unbind into the IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.recyclerView = null;
  }
}
