/*
 * Implements the valid-code binding. The layout is mapped from an array of root views into six
 * slots, and five of the slots go to the parent's public fields. mDirtyFlags holds pending state
 * under the instance lock: invalidateAll sets it, hasPendingBindings tests it and executeBindings
 * clears it. No variables are bound, so no view is written during binding.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutEValidcodeBindingImpl extends LayoutEValidcodeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No id map is given, so mapBindings fills the six slots from the views' binding tags. The
    // private constructor shows which view gets which slot.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final TextView boundView5;

  public LayoutEValidcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // The array size is 6, covering slots 0 to 5 used in the private constructor.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
  }
  private LayoutEValidcodeBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Slot mapping: 0 is tvTitle, 1 etContent, 2 tvValidCode, 3 pbImage, 4 lineEditTextBottom, and
    // 5 a TextView kept only in boundView5. roots[0] becomes the binding's root.
    super(bindingComponent, roots[0], 0
        , (com.talrarix.base.view.EditTextBase) bindings[1]
        , (com.talrarix.base.view.EditLineBaseView) bindings[4]
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.TextView) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // Each mapped view has its tag cleared once it has been located.
    this.etContent.setTag(null);
    this.lineEditTextBottom.setTag(null);
    this.boundView5 = (android.widget.TextView) bindings[5];
    this.boundView5.setTag(null);
    this.pbImage.setTag(null);
    this.tvTitle.setTag(null);
    this.tvValidCode.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single nonzero bit, enough for hasPendingBindings to report true until executeBindings
        // resets it.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole bind step.
      mDirtyFlags = 0;
    }
  }
}
