/*
 * Holds the generated view binding for CarbonOffsetActivity. The constructor looks up the
 * activity's five annotated views inside the source view and assigns them to its fields, and
 * unbind sets those fields back to null.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.widget.AirButton;
import com.zalnolia.talrarix.R;

public class CarbonOffsetActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs, and null afterwards marks the binding as cleared.
   */
  private CarbonOffsetActivity target;

  @UiThread
  public CarbonOffsetActivity_ViewBinding(CarbonOffsetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is missing from the
    // layout or the view has the wrong type, so a layout change shows up at bind time.
    target.btnHistoryTripDonation = Utils.findRequiredViewAsType(source, R.id.btn_history_trip_donation, "field 'btnHistoryTripDonation'", AirButton.class);
    target.btnCustomDonation = Utils.findRequiredViewAsType(source, R.id.btn_custom_donation, "field 'btnCustomDonation'", AirButton.class);
    target.btnCarbonOffsetCalculator = Utils.findRequiredViewAsType(source, R.id.btn_carbon_offset_calculator, "field 'btnCarbonOffsetCalculator'", AirButton.class);
    target.tvCarbonOffsetActivities = Utils.findRequiredViewAsType(source, R.id.tv_carbon_offset_activities, "field 'tvCarbonOffsetActivities'", TextView.class);
    target.btnCarbonOffsetActivitiesMore = Utils.findRequiredViewAsType(source, R.id.btn_carbon_offset_activities_more, "field 'btnCarbonOffsetActivitiesMore'", AirButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarbonOffsetActivity target = this.target;
    // Calling unbind a second time fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity before it clears the fields.
    this.target = null;

    // Setting these fields to null releases the activity's references to its views.
    target.btnHistoryTripDonation = null;
    target.btnCustomDonation = null;
    target.btnCarbonOffsetCalculator = null;
    target.tvCarbonOffsetActivities = null;
    target.btnCarbonOffsetActivitiesMore = null;
  }
}
