/*
 * Implements the travel fragment binding by recording what changed as bits in mDirtyFlags and
 * copying model values into views on the next binding pass. Setters, and change callbacks from the
 * two included bindings, set bits under the object lock and request a rebind. executeBindings then
 * takes and clears the mask, reads HomeTravelCountModel fields into five text views and forwards
 * the ToolbarModel to the included toolbar. The included bindings are invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this one.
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

import com.talrarix.base.databinding.DialogLoadingBinding;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;
import com.talrarix.elder.common.model.travel.HomeTravelCountModel;

import binding.BindingVariables;

public class FragmentETravelBindingImpl extends FragmentETravelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are fifteen binding slots in all, and slot 0 is the root, whose included toolbar and
    // loading dialog layouts go to slots 6 and 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, 
        new String[] {"layout_e_toolbar", "dialog_loading"},
        new int[] {6, 7},
        new int[] {R.layout.layout_e_toolbar,
            com.talrarix.base.R.layout.dialog_loading});
    // Views found by id go to slots 8 to 14, while slots 1 to 5 hold the five text views that
    // receive model values and are not in this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nested_scroll_view, 8);
    sViewsWithIds.put(R.id.cl_travel_info, 9);
    sViewsWithIds.put(R.id.iv_question, 10);
    sViewsWithIds.put(R.id.tv_flight_frequency_name, 11);
    sViewsWithIds.put(R.id.tv_city_count_name, 12);
    sViewsWithIds.put(R.id.tv_duration_name, 13);
    sViewsWithIds.put(R.id.recycler_view, 14);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentETravelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view and fills a fifteen-element array by slot, and the private
    // constructor unpacks it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentETravelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 2 reserves local field ids 0 and 1 for the loading dialog and toolbar bindings,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (com.talrarix.base.databinding.DialogLoadingBinding) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (androidx.core.widget.NestedScrollView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (com.talrarix.elder.databinding.LayoutEToolbarBinding) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    setContainedBinding(this.dialogLoading);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags that were used to find these views while mapping.
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbar);
    this.tvCityCount.setTag(null);
    this.tvDuration.setTag(null);
    this.tvFlightFrequency.setTag(null);
    this.tvMileage.setTag(null);
    this.tvMileageDesc.setTag(null);
    setRootTag(root);
    // By this point the field initializer has set every dirty bit, and invalidateAll narrows the
    // mask to 0x10, which still makes the first pass fill every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    toolbar.invalidateAll();
    dialogLoading.invalidateAll();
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
    if (dialogLoading.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for an id this binding does not own, and a value of the wrong type for a known
    // id fails the cast with ClassCastException.
    if (BindingVariables.toolbarModel == variableId) {
      setToolbarModel((com.talrarix.elder.common.model.base.ToolbarModel) variable);
    }
    else if (BindingVariables.countModel == variableId) {
      setCountModel((com.talrarix.elder.common.model.travel.HomeTravelCountModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCountModel(@Nullable HomeTravelCountModel CountModel) {
    this.mCountModel = CountModel;
    synchronized(this) {
      // Bit 0x8 marks the count model, and together with 0x10 it forms the 0x18 mask, so the five
      // text views are refreshed but the toolbar is not.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingVariables.countModel);
    super.requestRebind();
  }
  @Override
  public void setToolbarModel(@Nullable ToolbarModel ToolbarModel) {
    this.mToolbarModel = ToolbarModel;
    synchronized(this) {
      // Bit 0x4 marks the toolbar model and is tested through the 0x14 mask.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.toolbarModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbar.setLifecycleOwner(lifecycleOwner);
    this.dialogLoading.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a BindingVariables._all change from an included binding marks this one dirty. Per-field changes
    // return false.
    switch (localFieldId) {
      case 0 :
        return onChangeDialogLoading((com.talrarix.base.databinding.DialogLoadingBinding) object, fieldId);
      case 1 :
        return onChangeToolbar((com.talrarix.elder.databinding.LayoutEToolbarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Bit 0x1 records a whole-binding change in the loading dialog; no view of this layout reads
   * from it, so the bit only keeps hasPendingBindings true until the next pass.
   */
  private boolean onChangeDialogLoading(DialogLoadingBinding DialogLoading, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(LayoutEToolbarBinding Toolbar, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the mask inside the lock means a setter called during this pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String countModelDurationShow = null;
    com.talrarix.elder.common.model.base.ToolbarModel toolbarModel = mToolbarModel;
    java.lang.String countModelCitys = null;
    java.lang.String countModelCloseTime = null;
    java.lang.String countModelTimes = null;
    java.lang.String countModelMileageNo = null;
    com.talrarix.elder.common.model.travel.HomeTravelCountModel countModel = mCountModel;

    if ((dirtyFlags & 0x18L) != 0) {
        // With a null count model the five strings stay null, and null is passed as the text of
        // every count view.
        if (countModel != null) {
          // read countModel.durationShow
          countModelDurationShow = countModel.getDurationShow();
          // read countModel.citys
          countModelCitys = countModel.getCitys();
          // read countModel.closeTime
          countModelCloseTime = countModel.getCloseTime();
          // read countModel.times
          countModelTimes = countModel.getTimes();
          // read countModel.mileageNo
          countModelMileageNo = countModel.getMileageNo();
        }
    }
    // For example, after only setCountModel the mask is 0x8, so 0x8 & 0x14 is 0 and the toolbar is
    // skipped, while 0x8 & 0x18 is nonzero and the text views update.
    if ((dirtyFlags & 0x14L) != 0) {
        this.toolbar.setToolbarModel(toolbarModel);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCityCount, countModelCitys);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, countModelDurationShow);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlightFrequency, countModelTimes);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMileage, countModelMileageNo);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMileageDesc, countModelCloseTime);
    }
    // The included bindings run after this binding's own updates, so the toolbar sees a model
    // handed to it earlier in this same pass.
    executeBindingsOn(toolbar);
    executeBindingsOn(dialogLoading);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
