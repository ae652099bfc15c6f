/*
 * Wires the activity's refresh layout and recycler view from the inflated layout and clears them
 * again on unbind.
 */
package com.zalnolia.talrarix.travelservice.checkin_choseseat.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.refresh.RefreshLayout;

public class CheckInChoseSeatRecordListActivity_ViewBinding implements Unbinder {
  private CheckInChoseSeatRecordListActivity target;

  @UiThread
  public CheckInChoseSeatRecordListActivity_ViewBinding(CheckInChoseSeatRecordListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing or wrongly typed view fails at bind time and names the
    // field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInChoseSeatRecordListActivity target = this.target;
    // unbind works once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
