/*
 * Looks up the detail screen's list and title-content rows in the source view when constructed.
 * Each lookup is required and typed, so a missing id or a wrong view type fails during
 * construction. unbind nulls every one of those fields and this binding's activity reference;
 * calling it twice throws IllegalStateException.
 */
package com.zalnolia.talrarix.personcenter.itinerary.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class ItineraryDetailsActivity_ViewBinding implements Unbinder {
  private ItineraryDetailsActivity activity;

  @UiThread
  public ItineraryDetailsActivity_ViewBinding(ItineraryDetailsActivity activity, View source) {
    this.activity = activity;
    // Field names and ids here must match the activity's @BindView declarations, or the bound
    // views end up on the wrong fields.
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'recyclerView'", RecyclerView.class);
    activity.tlCourierCompany = Utils.findRequiredViewAsType(source, R.id.tl_courier_company, "field 'tlCourierCompany'", TitleContentLayout.class);
    activity.tlUsername = Utils.findRequiredViewAsType(source, R.id.tl_username, "field 'tlUsername'", TitleContentLayout.class);
    activity.tlCourierNo = Utils.findRequiredViewAsType(source, R.id.tl_courier_no, "field 'tlCourierNo'", TitleContentLayout.class);
    activity.tlMailingAddress = Utils.findRequiredViewAsType(source, R.id.tl_mailing_address, "field 'tlMailingAddress'", TitleContentLayout.class);
    activity.tlTimeOfApplication = Utils.findRequiredViewAsType(source, R.id.tl_time_of_application, "field 'tlTimeOfApplication'", TitleContentLayout.class);
    activity.tlUnfold = Utils.findRequiredViewAsType(source, R.id.tl_unfold, "field 'tlUnfold'", TitleContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItineraryDetailsActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes any repeat unbind fail at the null check before it can
    // touch the fields.
    this.activity = null;

    activity.recyclerView = null;
    activity.tlCourierCompany = null;
    activity.tlUsername = null;
    activity.tlCourierNo = null;
    activity.tlMailingAddress = null;
    activity.tlTimeOfApplication = null;
    activity.tlUnfold = null;
  }
}
