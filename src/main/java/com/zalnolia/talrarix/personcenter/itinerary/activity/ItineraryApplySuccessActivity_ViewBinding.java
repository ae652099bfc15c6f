/*
 * Finds the required details text view in the source view and assigns it to the activity's field
 * when constructed. unbind clears that field and this binding's own reference, so a second unbind
 * throws IllegalStateException instead of passing silently.
 */
package com.zalnolia.talrarix.personcenter.itinerary.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class ItineraryApplySuccessActivity_ViewBinding implements Unbinder {
  private ItineraryApplySuccessActivity activity;

  @UiThread
  public ItineraryApplySuccessActivity_ViewBinding(ItineraryApplySuccessActivity activity,
      View source) {
    this.activity = activity;
    activity.tvViewDetails = Utils.findRequiredViewAsType(source, R.id.tv_view_details, "field 'tvViewDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItineraryApplySuccessActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the field, so from here on any further unbind call hits the
    // null check above.
    this.activity = null;

    activity.tvViewDetails = null;
  }
}
