/*
 * Assigns PassengerLayout's annotated fields from its child views by ID, and clears them again on
 * unbind. The constructor fills all five fields. unbind nulls them and may run only once.
 */
package com.zalnolia.talrarix.changedate.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.layout.TipsView;
import com.zalnolia.talrarix.R;

public class PassengerLayout_ViewBinding implements Unbinder {
  private PassengerLayout target;

  @UiThread
  public PassengerLayout_ViewBinding(PassengerLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when source has no view with this ID or the view is not of the
    // given class. The quoted field name is used in that error.
    target.tlPassengerTitle = Utils.findRequiredViewAsType(source, R.id.tl_passenger_title, "field 'tlPassengerTitle'", TextLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    target.tvAddPassenger = Utils.findRequiredViewAsType(source, R.id.tv_addPassener, "field 'tvAddPassenger'", TextView.class);
    target.tipsView = Utils.findRequiredViewAsType(source, R.id.tipsView, "field 'tipsView'", TipsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerLayout target = this.target;
    // target is nulled at once, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlPassengerTitle = null;
    target.recyclerView = null;
    target.viewBottomLine = null;
    target.tvAddPassenger = null;
    target.tipsView = null;
  }
}
