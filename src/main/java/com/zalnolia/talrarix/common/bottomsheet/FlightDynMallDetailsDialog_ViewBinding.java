/*
 * Fills the five AirHtmlTextView fields of FlightDynMallDetailsDialog from the given source view
 * and clears them again on unbind. There are no click handlers. Each lookup throws if its id is
 * missing or the view has another type, with the quoted field name in the message.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class FlightDynMallDetailsDialog_ViewBinding implements Unbinder {
  private FlightDynMallDetailsDialog target;

  @UiThread
  public FlightDynMallDetailsDialog_ViewBinding(FlightDynMallDetailsDialog target, View source) {
    this.target = target;

    target.tv_chufakou = Utils.findRequiredViewAsType(source, R.id.tv_chufakou, "field 'tv_chufakou'", AirHtmlTextView.class);
    target.tv_ter = Utils.findRequiredViewAsType(source, R.id.tv_ter, "field 'tv_ter'", AirHtmlTextView.class);
    target.iv_quyu = Utils.findRequiredViewAsType(source, R.id.iv_quyu, "field 'iv_quyu'", AirHtmlTextView.class);
    target.iv_gate_num = Utils.findRequiredViewAsType(source, R.id.iv_gate_num, "field 'iv_gate_num'", AirHtmlTextView.class);
    target.tv_mall_location = Utils.findRequiredViewAsType(source, R.id.tv_mall_location, "field 'tv_mall_location'", AirHtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlightDynMallDetailsDialog target = this.target;
    // Unbind works only once: it nulls target first, so a second call hits this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_chufakou = null;
    target.tv_ter = null;
    target.iv_quyu = null;
    target.iv_gate_num = null;
    target.tv_mall_location = null;
  }
}
