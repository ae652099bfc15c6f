/*
 * Binds AirportParkingCertificateFragment's six @BindView fields to views found under a source
 * view, and clears them again on unbind. The constructor looks up each id and checks the view's
 * type, failing with the quoted field name when a view is missing or of the wrong type. unbind
 * works once per binding. It drops the target reference before nulling the fields, so a second
 * call throws IllegalStateException and does not touch the fragment again.
 */
package com.zalnolia.talrarix.travelservice.airport_parking.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class AirportParkingCertificateFragment_ViewBinding implements Unbinder {
  private AirportParkingCertificateFragment target;

  @UiThread
  public AirportParkingCertificateFragment_ViewBinding(AirportParkingCertificateFragment target,
      View source) {
    this.target = target;

    target.clOrderNumber = Utils.findRequiredViewAsType(source, R.id.cl_order_number, "field 'clOrderNumber'", TitleContentLayout.class);
    target.tvCertificateInfo = Utils.findRequiredViewAsType(source, R.id.tv_certificate_info, "field 'tvCertificateInfo'", TextView.class);
    target.clTime = Utils.findRequiredViewAsType(source, R.id.cl_time, "field 'clTime'", TitleContentLayout.class);
    target.clAddress = Utils.findRequiredViewAsType(source, R.id.cl_address, "field 'clAddress'", TitleContentLayout.class);
    target.clDriver = Utils.findRequiredViewAsType(source, R.id.cl_driver, "field 'clDriver'", TitleContentLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirportParkingCertificateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clOrderNumber = null;
    target.tvCertificateInfo = null;
    target.clTime = null;
    target.clAddress = null;
    target.clDriver = null;
    target.contentView = null;
  }
}
