/*
 * Looks up the header text and the list under the given root view, assigns them to the activity's
 * fields, and routes clicks on tv_lookmore to the activity's onClick; unbind reverses each of
 * these steps.
 */
package com.zalnolia.talrarix.fhzy.mileage_renlebex.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

/**
 * Binds the views and the look-more click for MileageRenlebexActivity. unbind may be called only
 * once.
 */
public class MileageRenlebexActivity_ViewBinding implements Unbinder {
  private MileageRenlebexActivity target;

  /**
   * Held here so unbind can remove the click listener, since the activity keeps no field for this
   * view.
   */
  private View lookMoreView;

  @UiThread
  public MileageRenlebexActivity_ViewBinding(final MileageRenlebexActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvRenlebexMileage = Utils.findRequiredViewAsType(source, R.id.tv_renlebex_mileage_sum, "field 'tvRenlebexMileage'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_lookmore, "method 'onClick'");
    lookMoreView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so onClick
    // does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MileageRenlebexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call hits the check above and throws.
    this.target = null;

    target.tvRenlebexMileage = null;
    target.recyclerView = null;

    lookMoreView.setOnClickListener(null);
    lookMoreView = null;
  }
}
