/*
 * Concrete header binding that maps the root and the switch into a two-slot array and keeps dirty
 * bits like the row binding does. It has no expressions that read the model. Setting the model
 * only stores it, and executeBindings only clears the pending bits. The switch is left entirely to
 * the caller.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.checkin.CheckInHistoryModel;

import binding.BindingVariables;

public class ItemECheckInHistoryHeaderBindingImpl extends ItemECheckInHistoryHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The switch has an id and no expression, so it takes slot 1; slot 0 is the root.
    sViewsWithIds.put(R.id.switch_checkin, 1);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1L;
  public ItemECheckInHistoryHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the bindings array size: the root in slot 0 and the switch in slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemECheckInHistoryHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.talrarix.base.common.widget.togglebutton.ESwitchButton) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the pending bit so hasPendingBindings reports true until the first pass clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x2 is ever set here, because the model setter does not touch the flags.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit still set means a pass is due; a pass clears all of them.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for an unknown id; a matching id with an object of the wrong type fails at the
    // cast.
    if (BindingVariables.checkInHistoryModel == variableId) {
      setCheckInHistoryModel((CheckInHistoryModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCheckInHistoryModel(@Nullable CheckInHistoryModel CheckInHistoryModel) {
    // Only stores the model, with no dirty bit, notification or rebind, because no view in this
    // layout reads it.
    this.mCheckInHistoryModel = CheckInHistoryModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view reads the model, so a pass just clears the pending bits, which ends
      // hasPendingBindings.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): checkInHistoryModel
      flag 1 (0x2L): null
    flag mapping end*/
}
