/*
 * Binds LifeTimeCardHistoryActivity's recyclerView field to the view with that id in the source
 * view, and clears it on unbind, which can happen only once.
 */
package com.zalnolia.talrarix.fhzy.lifetime_card.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class LifeTimeCardHistoryActivity_ViewBinding implements Unbinder {
  private LifeTimeCardHistoryActivity target;

  @UiThread
  public LifeTimeCardHistoryActivity_ViewBinding(LifeTimeCardHistoryActivity target,
                                                 View source) {
    this.target = target;

    // The lookup fails with a message naming the field when the id is absent or the view is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeTimeCardHistoryActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
