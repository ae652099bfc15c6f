/*
 * Binds and releases ParkingServiceDetailsActivity's lv_parking_service_details ListView. The
 * constructor runs the base binding, then looks the view up in source by id and fails if it is
 * absent or not a ListView. unbind copies target into a local, runs the base unbind, then clears
 * the field through that copy.
 */
package com.neu.airchina.serviceorder.parking;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class ParkingServiceDetailsActivity_ViewBinding<T extends ParkingServiceDetailsActivity> extends BaseButterknifeActivity_ViewBinding<T> {
  @UiThread
  public ParkingServiceDetailsActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.lv_parking_service_details = Utils.findRequiredViewAsType(source, R.id.lv_parking_service_details, "field 'lv_parking_service_details'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.lv_parking_service_details = null;
  }
}
