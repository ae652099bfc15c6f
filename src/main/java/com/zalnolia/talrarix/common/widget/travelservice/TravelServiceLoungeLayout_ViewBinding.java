/*
 * Wires the lounge card's seven view fields to their views by id, and releases them on unbind. The
 * constructor stores the target and fills each field from source. unbind nulls those fields and
 * its own target reference, and it fails if it was already called.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.talrarix.base.common.ui.imageview.ShapeImageView;

public class TravelServiceLoungeLayout_ViewBinding implements Unbinder {
  private TravelServiceLoungeLayout target;

  @UiThread
  public TravelServiceLoungeLayout_ViewBinding(TravelServiceLoungeLayout target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes these required lookups throw, with the
    // quoted field name in the message.
    target.ivLoungeImage = Utils.findRequiredViewAsType(source, R.id.iv_lounge_image, "field 'ivLoungeImage'", ShapeImageView.class);
    target.tvLounge = Utils.findRequiredViewAsType(source, R.id.tv_lounge, "field 'tvLounge'", TextView.class);
    target.tvLoungeAddress = Utils.findRequiredViewAsType(source, R.id.tv_lounge_address, "field 'tvLoungeAddress'", TextView.class);
    target.tvLoungePhone = Utils.findRequiredViewAsType(source, R.id.tv_lounge_phone, "field 'tvLoungePhone'", TextView.class);
    target.tvFreeStatus = Utils.findRequiredViewAsType(source, R.id.tv_free_status, "field 'tvFreeStatus'", TextView.class);
    // The field and id spellings here must match those in the lounge layout class and its layout
    // resource exactly.
    target.tvLooungePrice = Utils.findRequiredViewAsType(source, R.id.tv_loounge_price, "field 'tvLooungePrice'", TextView.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelServiceLoungeLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the held target before the fields means any later unbind call hits the guard above.
    this.target = null;

    target.ivLoungeImage = null;
    target.tvLounge = null;
    target.tvLoungeAddress = null;
    target.tvLoungePhone = null;
    target.tvFreeStatus = null;
    target.tvLooungePrice = null;
    target.ivMap = null;
  }
}
