/*
 * Butter Knife binding that looks up the grid and background views in the source view and stores
 * them on the AirTypeLayout fields; unbind clears those fields again.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class AirTypeLayout_ViewBinding implements Unbinder {
  private AirTypeLayout target;

  @UiThread
  public AirTypeLayout_ViewBinding(AirTypeLayout target, View source) {
    this.target = target;

    // Throws if the id is absent or the view found is not a RecyclerView.
    target.airRvType = Utils.findRequiredViewAsType(source, R.id.air_rv_type, "field 'airRvType'", RecyclerView.class);
    target.airViewTypeBg = Utils.findRequiredView(source, R.id.air_view_type_bg, "field 'airViewTypeBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AirTypeLayout target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.airRvType = null;
    target.airViewTypeBg = null;
  }
}
