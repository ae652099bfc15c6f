/*
 * Binds QuaviZoActivity's seven view fields to views found by id in the given source view, and
 * clears them again in unbind. Utils.findRequiredViewAsType throws if an id is missing from the
 * inflated layout or the view has a different type, so the ids and field types must stay in step
 * with the layout.
 */
package com.zalnolia.talrarix.travelservice.transit_hotel.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.scrollview.AirNestedScrollView;

public class QuaviZoActivity_ViewBinding implements Unbinder {
  private QuaviZoActivity target;

  @UiThread
  public QuaviZoActivity_ViewBinding(QuaviZoActivity target, View source) {
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", AirNestedScrollView.class);
    target.tvPages = Utils.findRequiredViewAsType(source, R.id.tv_pages, "field 'tvPages'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvHotel = Utils.findRequiredViewAsType(source, R.id.tv_hotel, "field 'tvHotel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuaviZoActivity target = this.target;
    // After the first call target is null, so a second unbind throws instead of clearing bindings
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first leaves the binder marked as used, even though the field resets follow.
    this.target = null;

    target.nestedScrollView = null;
    target.tvPages = null;
    target.viewPager = null;
    target.tvHotel = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.recyclerView = null;
  }
}
