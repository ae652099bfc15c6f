/*
 * ButterKnife binding for TravelDetailsSpecialServiceView. The constructor looks up each child of
 * source by id, casts it to the field's type where one is given, and stores it on the target.
 * unbind clears those fields and the stored target, and a second unbind throws because the target
 * is then null.
 */
package com.zalnolia.talrarix.common.widget.traveldetail;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class TravelDetailsSpecialServiceView_ViewBinding<T extends TravelDetailsSpecialServiceView> implements Unbinder {
  protected T target;

  /**
   * Each view is required, so a layout missing one of these ids makes binding fail; the quoted
   * field name only appears in that failure message.
   */
  public TravelDetailsSpecialServiceView_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler_view_travel_details_service = Utils.findRequiredViewAsType(source, R.id.recycler_view_travel_details_service, "field 'recycler_view_travel_details_service'", RecyclerView.class);
    target.tv_travel_dttails_service_header = Utils.findRequiredViewAsType(source, R.id.tv_travel_dttails_service_header, "field 'tv_travel_dttails_service_header'", AirTextView.class);
    // Looked up without a type cast because this field is a plain View.
    target.tv_more_amap = Utils.findRequiredView(source, R.id.tv_more_amap, "field 'tv_more_amap'");
    target.group_travel_service = Utils.findRequiredViewAsType(source, R.id.group_travel_service, "field 'group_travel_service'", Group.class);
    target.fl_service_1 = Utils.findRequiredViewAsType(source, R.id.fl_service_1, "field 'fl_service_1'", ConstraintLayout.class);
    target.fl_service_2 = Utils.findRequiredViewAsType(source, R.id.fl_service_2, "field 'fl_service_2'", ConstraintLayout.class);
    target.fl_service_3 = Utils.findRequiredViewAsType(source, R.id.fl_service_3, "field 'fl_service_3'", ConstraintLayout.class);
    target.fl_service_4 = Utils.findRequiredViewAsType(source, R.id.fl_service_4, "field 'fl_service_4'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_view_travel_details_service = null;
    target.tv_travel_dttails_service_header = null;
    target.tv_more_amap = null;
    target.group_travel_service = null;
    target.fl_service_1 = null;
    target.fl_service_2 = null;
    target.fl_service_3 = null;
    target.fl_service_4 = null;

    this.target = null;
  }
}
