/*
 * Concrete binding for layout_e_travel_flight_transit. The public constructor has mapBindings walk
 * the view tree once and fill a nine-slot array, where slot 0 is the root ConstraintLayout and
 * slots 1 to 8 are the views that sViewsWithIds maps to them. The private constructor passes those
 * slots, cast to their types, to the parent constructor in its parameter order. It then marks the
 * binding dirty and asks for a rebind. executeBindings later just clears the dirty flags.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.layout.TipsView;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.travel.TravelDetailsModel;

import binding.BindingVariables;

public class LayoutETravelFlightTransitBindingImpl extends LayoutETravelFlightTransitBinding {
  /**
   * No included layouts, so mapBindings gets null here.
   */
  @Nullable
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Maps each view id to its slot in the bindings array; for example, tips_view goes to slot 8,
   * which the constructor passes as tipsView.
   */
  @Nullable
  
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  static {
    sViewsWithIds.put(R.id.view_point_1, 1);
    sViewsWithIds.put(R.id.tv_departure_airport, 2);
    sViewsWithIds.put(R.id.view_point_2, 3);
    sViewsWithIds.put(R.id.tv_arrival_airport, 4);
    sViewsWithIds.put(R.id.view_point_3, 5);
    sViewsWithIds.put(R.id.tv_transit, 6);
    sViewsWithIds.put(R.id.tl_flight_info, 7);
    sViewsWithIds.put(R.id.tips_view, 8);
  }
  
  @NonNull
  
  private final ConstraintLayout mboundView0;
  
  /**
   * Starts with every bit set until invalidateAll replaces it with 2.
   */
  private long mDirtyFlags = -1L;
  
  public LayoutETravelFlightTransitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  
  private LayoutETravelFlightTransitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must match the slot assigned in sViewsWithIds, and the argument order must match
    // the parent constructor's parameters.
    super(bindingComponent, root, 0, (TipsView)bindings[8], (TextLayout)bindings[7], (TextView)bindings[4], (TextView)bindings[2], (TextView)bindings[6], (View)bindings[1], (View)bindings[3], (View)bindings[5]);
    this.mboundView0 = (ConstraintLayout)bindings[0];
    // Clearing the root's tag and then calling setRootTag ties this binding to root, so the view
    // can later be used to look it up.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  /**
   * Setting the flags to nonzero and then requesting a rebind makes hasPendingBindings report true
   * until executeBindings runs.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    return false;
  }
  
  /**
   * Returns true only for the travelDetailsModel id; any other variable id leaves this binding
   * unchanged and returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BindingVariables.travelDetailsModel == variableId) {
      setTravelDetailsModel((TravelDetailsModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  /**
   * Stores the model in the inherited field, which getTravelDetailsModel then returns.
   */
  @Override
  public void setTravelDetailsModel(@Nullable TravelDetailsModel travelDetailsModel) {
    this.mTravelDetailsModel = travelDetailsModel;
  }
  
  /**
   * Returns false because the binding was built with zero local observed fields, so no field
   * change is handled.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
  }
}
