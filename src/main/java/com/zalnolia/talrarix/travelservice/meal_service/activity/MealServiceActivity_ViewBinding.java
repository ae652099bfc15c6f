/*
 * Connects MealServiceActivity's four view fields to views in its inflated layout, and unbind sets
 * them back to null. Since unbind first clears the stored target, it can run only once.
 */
package com.zalnolia.talrarix.travelservice.meal_service.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.viewpager.CustomViewPager;

public class MealServiceActivity_ViewBinding implements Unbinder {
  private MealServiceActivity target;
  
  @UiThread
  public MealServiceActivity_ViewBinding(MealServiceActivity target, View source) {
    this.target = target;
    
    // Each lookup fails with an error naming the field when its id is missing or has another view
    // type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.recMealDrop = Utils.findRequiredViewAsType(source, R.id.rec_meal_drop, "field 'recMealDrop'", RecyclerView.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind() {
    MealServiceActivity target = this.target;
    // A second unbind call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.magicIndicator = null;
    target.viewPager = null;
    target.recMealDrop = null;
    target.clRoot = null;
  }
}
