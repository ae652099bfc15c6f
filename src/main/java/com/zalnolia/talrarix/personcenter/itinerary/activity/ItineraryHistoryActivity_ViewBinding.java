/*
 * Looks up the history list, the title text and its parent layout in the source view, then assigns
 * them to the activity when constructed. Each lookup is required and typed, so a missing or
 * mistyped view fails at bind time. unbind nulls all three fields and this binding's activity
 * reference; a second unbind throws IllegalStateException.
 */
package com.zalnolia.talrarix.personcenter.itinerary.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class ItineraryHistoryActivity_ViewBinding implements Unbinder {
  private ItineraryHistoryActivity activity;

  @UiThread
  public ItineraryHistoryActivity_ViewBinding(ItineraryHistoryActivity activity, View source) {
    this.activity = activity;
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'recyclerView'", RecyclerView.class);
    activity.titleContent = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleContent'", TextView.class);
    activity.titleParent = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'titleParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItineraryHistoryActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this reference first means any later unbind is rejected by the null check above.
    this.activity = null;

    activity.recyclerView = null;
    activity.titleContent = null;
    activity.titleParent = null;
  }
}
