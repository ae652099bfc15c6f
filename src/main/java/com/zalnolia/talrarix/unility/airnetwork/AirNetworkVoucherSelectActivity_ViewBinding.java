/*
 * Connects the three views of AirNetworkVoucherSelectActivity to its fields by id, and clears
 * those fields again on unbind.
 */
package com.zalnolia.talrarix.unility.airnetwork;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceWhatView;

public class AirNetworkVoucherSelectActivity_ViewBinding implements Unbinder {
  private AirNetworkVoucherSelectActivity target;

  @UiThread
  public AirNetworkVoucherSelectActivity_ViewBinding(AirNetworkVoucherSelectActivity target,
      View source) {
    this.target = target;

    // Each lookup is required. A layout that lacks the id, or holds a view of another type there,
    // fails at this point with an exception that names the field.
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.recContent = Utils.findRequiredViewAsType(source, R.id.rec_content, "field 'recContent'", RecyclerView.class);
    target.whatView = Utils.findRequiredViewAsType(source, R.id.what_view, "field 'whatView'", TravelServiceWhatView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirNetworkVoucherSelectActivity target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTop = null;
    target.recContent = null;
    target.whatView = null;
  }
}
