/*
 * Implements the travel plane binding. The public constructor maps the root's views into a
 * three-slot array, and the private one passes those slots to the parent and marks the binding
 * dirty. mDirtyFlags is state shared under the instance lock: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. setVariable matches a
 * BindingVariables id and sends the value to one of the two model setters.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

import binding.BindingVariables;

public class LayoutETravelPlaneBindingImpl extends LayoutETravelPlaneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot map for mapBindings: tl_plane_model goes to index 1 and recycler_view to index 2. Index
    // 0 holds the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tl_plane_model, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  /**
   * Starts at -1, with every bit set, and the constructor's call to invalidateAll overwrites it.
   * Zero means nothing is pending.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

  public LayoutETravelPlaneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 3: the root at 0 plus the two ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutETravelPlaneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.talrarix.base.common.layout.TextLayout) bindings[1]
        );
    this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.boundView0.setTag(null);
    // Records this binding on the root view after the views have been mapped.
    setRootTag(root);
    // Makes the first rebind happen before any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is nonzero, so hasPendingBindings returns true until executeBindings sets the flags
        // back to 0.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than the two models returns false, which tells the caller the variable does not
    // belong to this layout.
    if (BindingVariables.travelDetailsModel == variableId) {
      setTravelDetailsModel((com.talrarix.elder.common.model.travel.TravelDetailsModel) variable);
    }
    else if (BindingVariables.travelPlaneModel == variableId) {
      setTravelPlaneModel((com.talrarix.elder.common.model.travel.TravelPlaneModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTravelDetailsModel(@Nullable com.talrarix.elder.common.model.travel.TravelDetailsModel TravelDetailsModel) {
    // Only stores the reference. No dirty bit is set here and no rebind is requested.
    this.mTravelDetailsModel = TravelDetailsModel;
  }

  @Override
  public void setTravelPlaneModel(@Nullable com.talrarix.elder.common.model.travel.TravelPlaneModel TravelPlaneModel) {
    this.mTravelPlaneModel = TravelPlaneModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is tracked and no change is ever
    // reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The bind step only clears the flags; no view is written from either model.
      mDirtyFlags = 0;
    }
  }
}
