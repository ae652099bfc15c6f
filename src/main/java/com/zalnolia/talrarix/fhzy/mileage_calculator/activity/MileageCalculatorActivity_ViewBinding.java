/*
 * Looks up the calculator screen's list and nested scroll view by id and stores them in the
 * activity's fields. unbind later clears both, and a second unbind throws because the target is
 * already gone.
 */
package com.zalnolia.talrarix.fhzy.mileage_calculator.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.scrollview.AirNestedScrollView;

public class MileageCalculatorActivity_ViewBinding implements Unbinder {
  private MileageCalculatorActivity target;

  @UiThread
  public MileageCalculatorActivity_ViewBinding(MileageCalculatorActivity target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing from source or the view found has another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", AirNestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MileageCalculatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nestedScrollView = null;
  }
}
