/*
 * Connects the activity's @BindView fields to the views in its layout. The constructor looks up
 * each id under source and assigns it, and unbind sets those same fields back to null. Binding
 * must come before unbind, and unbind may run only once.
 */
package com.zalnolia.talrarix.fhzy.city_mileage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class FenmeTroResultActivity_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding; null marks the bindings as already cleared.
   */
  private FenmeTroResultActivity target;

  @UiThread
  public FenmeTroResultActivity_ViewBinding(FenmeTroResultActivity target, View source) {
    this.target = target;

    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_from_city_mileage_result = Utils.findRequiredViewAsType(source, R.id.tv_from_city_mileage_result, "field 'tv_from_city_mileage_result'", TextView.class);
    target.tv_to_city_mileage_result = Utils.findRequiredViewAsType(source, R.id.tv_to_city_mileage_result, "field 'tv_to_city_mileage_result'", TextView.class);
    target.view_pager_city_mileage_result = Utils.findRequiredViewAsType(source, R.id.view_pager_city_mileage_result, "field 'view_pager_city_mileage_result'", ViewPager.class);
    target.iagic_indicator = Utils.findRequiredViewAsType(source, R.id.iagic_indicator, "field 'iagic_indicator'", MagicIndicator.class);
    target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", TextView.class);
    target.city_mileage_flight_company = Utils.findRequiredViewAsType(source, R.id.city_mileage_flight_company, "field 'city_mileage_flight_company'", ImageView.class);
    target.tv_city_mileage_tips = Utils.findRequiredViewAsType(source, R.id.tv_city_mileage_tips, "field 'tv_city_mileage_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenmeTroResultActivity target = this.target;
    // A second unbind finds target null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    // Nulling every field drops the activity's references to views of the layout it no longer
    // shows.
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.tv_from_city_mileage_result = null;
    target.tv_to_city_mileage_result = null;
    target.view_pager_city_mileage_result = null;
    target.iagic_indicator = null;
    target.tv_flight_info = null;
    target.city_mileage_flight_company = null;
    target.tv_city_mileage_tips = null;
  }
}
