/*
 * Binds the travel-message layout. mapBindings fills a 4-slot array (root, included toolbar,
 * refresh layout, RecyclerView), and the constructor hands the typed slots to the parent and ends
 * with a full invalidation. setToolbarModel sets a dirty bit and requests a rebind, and
 * executeBindings copies the model into the toolbar binding before always running the toolbar's
 * own bindings. setShowEmpty only stores its value. All dirty-bit reads and writes go through
 * mDirtyFlags under the object lock.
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

import com.talrarix.base.common.widget.refresh.RefreshLayout;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

import binding.BindingVariables;

public class ActivityETravelMessageBindingImpl extends ActivityETravelMessageBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 is the root, 1 the toolbar include, 2 refresh_layout and 3 recycler_view.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"layout_e_toolbar"},
        new int[] {1},
        new int[] {R.layout.layout_e_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh_layout, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits start set; invalidateAll in the constructor replaces this value with 0x8.
   */
  private long mDirtyFlags = -1L;

  public ActivityETravelMessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityETravelMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the parent constructor, so recyclerView from slot 3 comes before
    // refreshLayout from slot 2.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[3]
        , (RefreshLayout) bindings[2]
        , (LayoutEToolbarBinding) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's inflation tag. setRootTag then stores this binding on the root so later
    // lookups on that view find it.
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the invalidate-all bit and falls inside the 0xc mask tested in executeBindings.
        mDirtyFlags = 0x8L;
    }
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
    // Ids other than showEmpty and toolbarModel return false, telling the caller the variable does
    // not belong here.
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
    // Only assigns the field. No bit is set and no rebind is requested, so views change only if
    // something else triggers a pass.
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
    // Only an _all change on the included toolbar sets bit 0x1; other field ids are ignored.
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
      // Copies and clears together under the lock, so bits set by a concurrent setter are kept for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ToolbarModel toolbarModel = mToolbarModel;

    // 0xc covers the model bit 0x4 and the invalidate-all bit 0x8. Example: after the constructor
    // the flags are 0x8, and 0x8 & 0xc = 0x8, so the model is pushed. Bit 0x1 alone gives 0 and
    // skips this step.
    if ((dirtyFlags & 0xcL) != 0) {
      this.toolbar.setToolbarModel(toolbarModel);
    }
    // Runs the toolbar's pending bindings on every pass, whichever bits were set.
    executeBindingsOn(toolbar);
  }
}
