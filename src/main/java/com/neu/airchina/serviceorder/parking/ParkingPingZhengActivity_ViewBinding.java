/*
 * Binds and releases ParkingPingZhengActivity's tv_parking_pingzheng TextView. The constructor
 * runs the base binding, then looks the view up in source by id and fails if it is absent or not a
 * TextView; unbind runs the base unbind, then clears the field.
 */
package com.neu.airchina.serviceorder.parking;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class ParkingPingZhengActivity_ViewBinding<T extends ParkingPingZhengActivity> extends BaseButterknifeActivity_ViewBinding<T> {
  @UiThread
  public ParkingPingZhengActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tv_parking_pingzheng = Utils.findRequiredViewAsType(source, R.id.tv_parking_pingzheng, "field 'tv_parking_pingzheng'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tv_parking_pingzheng = null;
  }
}
