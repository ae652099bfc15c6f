/*
 * Binds TravelServiceLayout's annotated fields by finding each view in the source view by its id
 * and assigning it to the matching field, cast to that field's type. A missing required id makes
 * the lookup fail. unbind clears the same fields and may run only once.
 */
package com.zalnolia.talrarix.travel.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class TravelServiceLayout_ViewBinding implements Unbinder {
  private TravelServiceLayout target;

  @UiThread
  public TravelServiceLayout_ViewBinding(TravelServiceLayout target, View source) {
    this.target = target;

    target.recycler_view_travel_details_service = Utils.findRequiredViewAsType(source, R.id.recycler_view_travel_details_service, "field 'recycler_view_travel_details_service'", RecyclerView.class);
    target.tv_travel_dttails_service_header = Utils.findRequiredViewAsType(source, R.id.tv_travel_dttails_service_header, "field 'tv_travel_dttails_service_header'", AirTextView.class);
    // tv_more_amap is a plain View field, so this lookup needs no type cast.
    target.tv_more_amap = Utils.findRequiredView(source, R.id.tv_more_amap, "field 'tv_more_amap'");
    target.group_travel_service = Utils.findRequiredViewAsType(source, R.id.group_travel_service, "field 'group_travel_service'", Group.class);
    target.fl_service_1 = Utils.findRequiredViewAsType(source, R.id.fl_service_1, "field 'fl_service_1'", ConstraintLayout.class);
    target.fl_service_2 = Utils.findRequiredViewAsType(source, R.id.fl_service_2, "field 'fl_service_2'", ConstraintLayout.class);
    target.fl_service_3 = Utils.findRequiredViewAsType(source, R.id.fl_service_3, "field 'fl_service_3'", ConstraintLayout.class);
    target.fl_service_4 = Utils.findRequiredViewAsType(source, R.id.fl_service_4, "field 'fl_service_4'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelServiceLayout target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call fails.
    this.target = null;

    target.recycler_view_travel_details_service = null;
    target.tv_travel_dttails_service_header = null;
    target.tv_more_amap = null;
    target.group_travel_service = null;
    target.fl_service_1 = null;
    target.fl_service_2 = null;
    target.fl_service_3 = null;
    target.fl_service_4 = null;
  }
}
