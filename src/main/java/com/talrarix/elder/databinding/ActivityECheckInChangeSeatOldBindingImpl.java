/*
 * Implements the change-seat-old binding: maps the inflated tree into ten slots, hands named views
 * to the parent, and forwards the toolbar model to the included toolbar binding. Bits in
 * mDirtyFlags record what changed: 0x1 for a toolbar property change, 0x4 for a new toolbar model
 * and 0x8 for invalidate all. executeBindings snapshots and clears those bits under the lock,
 * pushes the model when 0x4 or 0x8 is set, then runs the toolbar's pending bindings. The flight
 * model is only stored for getFlightModel and does not take part in executeBindings.
 */
package com.talrarix.elder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrarix.base.model.checkin.FlightModel;
import com.talrarix.elder.common.model.base.ToolbarModel;

import binding.BindingVariables;

public class ActivityECheckInChangeSeatOldBindingImpl extends ActivityECheckInChangeSeatOldBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Ten slots cover indexes 0 through 9; the only include is the toolbar layout at slot 5 under
    // the root.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
    new String[] {"layout_e_toolbar"},
    new int[] {5},
    new int[] {com.talrarix.elder.R.layout.layout_e_toolbar});
    // Each listed id maps to the slot the private constructor reads; slots 0, 1, 2 and 5 are read
    // by index without an entry here.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.talrarix.elder.R.id.cl_bottom_sheet, 3);
    sViewsWithIds.put(com.talrarix.elder.R.id.ll_bottom_sheet_boarding_pass, 4);
    sViewsWithIds.put(com.talrarix.elder.R.id.nest_scroll_view, 6);
    sViewsWithIds.put(com.talrarix.elder.R.id.ll_parent, 7);
    sViewsWithIds.put(com.talrarix.elder.R.id.seat_loading_view, 8);
    sViewsWithIds.put(com.talrarix.elder.R.id.toggle_checkin_seat, 9);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

  /**
   * Null when slot 2 of the mapped array is empty; assigned once in the constructor.
   */
  @Nullable
  private final com.talrarix.elder.databinding.LayoutECheckInSeatHeaderBinding mboundView11;

  // state
  private long mDirtyFlags = -1L;

  public ActivityECheckInChangeSeatOldBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a ten-element array from root using the include and id tables, then the
    // private constructor unpacks it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityECheckInChangeSeatOldBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field id 0 for the toolbar; slots 3 and 4 become
    // sub-bindings only when the view exists, otherwise null is passed.
    super(bindingComponent, root, 1, bindings[3] != null ? com.talrarix.elder.databinding.LayoutECheckInChangeSeatBottomBinding.bind((android.view.View) bindings[3]) : null, bindings[4] != null ? com.talrarix.elder.databinding.LayoutECheckInChangeSeatBoardingPassBottomBinding.bind((android.view.View) bindings[4]) : null, (android.widget.LinearLayout) bindings[7], (androidx.core.widget.NestedScrollView) bindings[6], (com.talrarix.base.common.widget.seat.SeatLoadingView) bindings[8], (com.talrarix.elder.checkin.view.ECheckInToggleButton) bindings[9], (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[5] );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = bindings[2] != null ? com.talrarix.elder.databinding.LayoutECheckInSeatHeaderBinding.bind((android.view.View) bindings[2]) : null;
    // Registers the toolbar as a child binding so its change events and lifecycle follow this one.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Marks everything dirty so the first pass pushes the toolbar model even if no setter runs.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own flags first, then the child's, since either can leave work for the next pass.
      if (mDirtyFlags != 0) {
          return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed, because 0x8 falls inside mask 0xc and already triggers the
        // model push.
        mDirtyFlags = 0x8L;
    }
    // Invalidates the child too so it rebinds fully alongside this binding.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field id 0 is the toolbar reserved by the constructor's field count; any other id
        // reports no change.
        return onChangeToolbar((com.talrarix.elder.databinding.LayoutEToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolbar(com.talrarix.elder.databinding.LayoutEToolbarBinding Toolbar,
      int fieldId) {
    // Only the toolbar property counts; bit 0x1 is outside mask 0xc, so it does not push the model
    // again.
    if (fieldId == BindingVariables.toolbar) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Recognizes two variable ids; any other id returns false, and a value of the wrong type fails
    // the cast.
    if (BindingVariables.flightModel == variableId) {
      setFlightModel((com.talrarix.base.model.checkin.FlightModel) variable);
    } else if (BindingVariables.toolbarModel == variableId) {
      setToolbarModel((com.talrarix.elder.common.model.base.ToolbarModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setToolbarModel(@Nullable ToolbarModel ToolbarModel) {
    this.mToolbarModel = ToolbarModel;
    synchronized(this) {
        // Bit 0x4 marks a new toolbar model; with 0x8 it forms mask 0xc in executeBindings.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.toolbarModel);
    super.requestRebind();
  }

  @Override
  public void setFlightModel(@Nullable FlightModel FlightModel) {
    // Stores the value without setting a flag, notifying or requesting a rebind.
    this.mFlightModel = FlightModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen under one lock, so bits set by a concurrent setter survive for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;
    // Example: after setToolbarModel, dirtyFlags is 0x4 and 0x4 & 0xc = 0x4, so the model is
    // pushed; after only a toolbar change it is 0x1 and 0x1 & 0xc = 0, so it is skipped.
    if ((dirtyFlags & 0xcL) != 0) {
      this.toolbar.setToolbarModel(toolbarModel);
    }
    // The child runs its own pending bindings on every pass.
    executeBindingsOn(toolbar);
  }

}
