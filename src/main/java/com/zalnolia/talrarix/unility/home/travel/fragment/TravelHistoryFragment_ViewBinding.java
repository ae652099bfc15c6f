/*
 * Connects TravelHistoryFragment's recyclerView field to the R.id.rv view of the given root when
 * built, and clears that field again in unbind.
 */
package com.zalnolia.talrarix.unility.home.travel.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class TravelHistoryFragment_ViewBinding implements Unbinder {
  private TravelHistoryFragment target;

  @UiThread
  public TravelHistoryFragment_ViewBinding(TravelHistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelHistoryFragment target = this.target;
    // A second unbind throws, since the target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
