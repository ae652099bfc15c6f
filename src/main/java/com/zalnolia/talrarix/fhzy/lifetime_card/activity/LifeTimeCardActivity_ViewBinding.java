/*
 * Binds LifeTimeCardActivity's twelve view fields to views found by id in a source view, and
 * clears them again on unbind. The constructor performs every lookup at once, and unbind may be
 * called only once.
 */
package com.zalnolia.talrarix.fhzy.lifetime_card.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.scrollview.AirNestedScrollView;

public class LifeTimeCardActivity_ViewBinding implements Unbinder {
  private LifeTimeCardActivity target;

  /**
   * Each lookup finds the view by id inside source and casts it to the field's type; a missing
   * view or a view of the wrong type makes the helper fail with a message naming the field.
   */
  @UiThread
  public LifeTimeCardActivity_ViewBinding(LifeTimeCardActivity target, View source) {
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", AirNestedScrollView.class);
    target.iv_user_header = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'iv_user_header'", ShapeImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_level_desc = Utils.findRequiredViewAsType(source, R.id.tv_user_level_desc, "field 'tv_user_level_desc'", TextView.class);
    target.tv_current_progress = Utils.findRequiredViewAsType(source, R.id.tv_current_progress, "field 'tv_current_progress'", TextView.class);
    target.tv_mileage_short = Utils.findRequiredViewAsType(source, R.id.tv_mileage_short, "field 'tv_mileage_short'", TextView.class);
    target.tv_next_card_name = Utils.findRequiredViewAsType(source, R.id.tv_next_card_name, "field 'tv_next_card_name'", TextView.class);
    target.tv_total_progress = Utils.findRequiredViewAsType(source, R.id.tv_total_progress, "field 'tv_total_progress'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ll_card_mileage = Utils.findRequiredViewAsType(source, R.id.ll_card_mileage, "field 'll_card_mileage'", LinearLayout.class);
    target.recycler_view_upgrade = Utils.findRequiredViewAsType(source, R.id.recycler_view_upgrade, "field 'recycler_view_upgrade'", RecyclerView.class);
    target.recycler_view_current = Utils.findRequiredViewAsType(source, R.id.recycler_view_current, "field 'recycler_view_current'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeTimeCardActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views; the activity must not use
    // them after this.
    target.nestedScrollView = null;
    target.iv_user_header = null;
    target.tv_user_name = null;
    target.tv_user_level_desc = null;
    target.tv_current_progress = null;
    target.tv_mileage_short = null;
    target.tv_next_card_name = null;
    target.tv_total_progress = null;
    target.progressBar = null;
    target.ll_card_mileage = null;
    target.recycler_view_upgrade = null;
    target.recycler_view_current = null;
  }
}
