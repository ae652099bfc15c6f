/*
 * Binds the travel-history layout. mapBindings fills a 3-slot array (root, included toolbar,
 * RecyclerView), and the constructor passes the typed slots to the parent and then triggers a full
 * invalidation. setToolbarModel sets a dirty bit and requests a rebind; executeBindings then
 * copies the model into the toolbar binding and always runs the toolbar's own bindings.
 * setShowEmpty only stores its value. mDirtyFlags, guarded by the object lock, links the setters,
 * onChangeToolbar and executeBindings.
 */
package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

import binding.BindingVariables;

public class ActivityETravelHistoryBindingImpl extends ActivityETravelHistoryBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 is the root ConstraintLayout, 1 the included toolbar and 2 recycler_view,
    // matching the count passed to mapBindings.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"layout_e_toolbar"},
        new int[] {1},
        new int[] {R.layout.layout_e_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * -1L has all bits set; the constructor's invalidateAll replaces it with 0x8.
   */
  private long mDirtyFlags = -1L;

  public ActivityETravelHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityETravelHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, id 0, which onFieldChange treats as the toolbar binding.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (LayoutEToolbarBinding) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the invalidate-all bit, and it lies inside the 0xc mask used by executeBindings.
        mDirtyFlags = 0x8L;
    }
    // Also invalidates the included toolbar, so both bindings are refreshed together.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ids other than showEmpty and toolbarModel fall through and return false.
    boolean variableSet = true;
    if (BindingVariables.showEmpty == variableId) {
      setShowEmpty((Boolean) variable);
    }
    else if (BindingVariables.toolbarModel == variableId) {
      setToolbarModel((ToolbarModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowEmpty(@Nullable Boolean ShowEmpty) {
    // Stores the value only. No dirty bit, change notification or rebind request follows, so this
    // call alone updates no view.
    this.mShowEmpty = ShowEmpty;
  }

  @Override
  public void setToolbarModel(@Nullable ToolbarModel ToolbarModel) {
    this.mToolbarModel = ToolbarModel;
    synchronized(this) {
        // Bit 0x4 marks the model as changed.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.toolbarModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((LayoutEToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolbar(LayoutEToolbarBinding Toolbar, int fieldId) {
    // Only an _all change on the toolbar sets bit 0x1; any other field id returns false.
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears in one locked step, so bits set by a concurrent setter survive to the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ToolbarModel toolbarModel = mToolbarModel;

    // 0xc is 0x4 | 0x8. Example: the flags are 0x4 after setToolbarModel, and 0x4 & 0xc = 0x4, so
    // the model is pushed. The flags are 0x1 after a toolbar change, which gives 0, so only
    // executeBindingsOn runs.
    if ((dirtyFlags & 0xcL) != 0) {
      this.toolbar.setToolbarModel(toolbarModel);
    }
    executeBindingsOn(toolbar);
  }
}
