/*
 * Connects the activity's @BindView fields to views in the inflated layout and releases them
 * again. The constructor looks up each id in source through Utils.findRequiredViewAsType, which
 * fails with an exception naming the field if a view is missing or of the wrong type. unbind nulls
 * the same eight fields and the stored activity, so it may run only once per binding.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.NumberLayout;
import com.talrarix.base.common.layout.PassengerLayout;
import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.common.widget.AirButton;
import com.zalnolia.talrarix.R;

public class ChangeDateAddPassengerActivity_ViewBinding implements Unbinder {
  private ChangeDateAddPassengerActivity activity;

  @UiThread
  public ChangeDateAddPassengerActivity_ViewBinding(ChangeDateAddPassengerActivity activity, View source) {
    // The activity reference is kept only so unbind can clear its fields later.
    this.activity = activity;
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", AirButton.class);
    activity.llList = Utils.findRequiredViewAsType(source, R.id.llList, "field 'llList'", LinearLayout.class);
    activity.tlPassengerName = Utils.findRequiredViewAsType(source, R.id.tlPassengerName, "field 'tlPassengerName'", PassengerLayout.class);
    activity.tlTicketNo = Utils.findRequiredViewAsType(source, R.id.tlTicketNo, "field 'tlTicketNo'", NumberLayout.class);
    activity.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", AirButton.class);
    activity.promptView = Utils.findRequiredViewAsType(source, R.id.promptView, "field 'promptView'", PromptView.class);
    activity.llAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeDateAddPassengerActivity activity = this.activity;
    // A second unbind finds the reference already null and throws IllegalStateException instead of
    // clearing twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.activity = null;

    activity.recyclerView = null;
    activity.btnNext = null;
    activity.llList = null;
    activity.tlPassengerName = null;
    activity.tlTicketNo = null;
    activity.btnAdd = null;
    activity.promptView = null;
    activity.llAdd = null;
  }
}
