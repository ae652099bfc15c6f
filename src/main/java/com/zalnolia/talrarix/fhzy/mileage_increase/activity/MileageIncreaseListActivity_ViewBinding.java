/*
 * Binds the confirm button, the confirm bar and the recycler view of MileageIncreaseListActivity
 * from an inflated layout, and clears them in unbind. Each lookup fails if its id is missing under
 * source or its view has a different type.
 */
package com.zalnolia.talrarix.fhzy.mileage_increase.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class MileageIncreaseListActivity_ViewBinding implements Unbinder {
  private MileageIncreaseListActivity target;

  @UiThread
  public MileageIncreaseListActivity_ViewBinding(MileageIncreaseListActivity target, View source) {
    this.target = target;

    target.btnConfirmActivation = Utils.findRequiredViewAsType(source, R.id.btn_confirm_activation, "field 'btnConfirmActivation'", AirButton.class);
    target.llConfirmActivation = Utils.findRequiredViewAsType(source, R.id.ll_confirm_activation, "field 'llConfirmActivation'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MileageIncreaseListActivity target = this.target;
    // target is cleared first, so a second unbind throws rather than nulling the fields again.
    // After the first call the activity no longer holds any of the three views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirmActivation = null;
    target.llConfirmActivation = null;
    target.recyclerView = null;
  }
}
