package com.talrarix.elder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talrarix.base.model.order.MileageRulesModel;
import com.talrarix.elder.R$id;

import binding.BindingVariables;

public class ItemEBriroZaRuleBindingImpl extends ItemEBriroZaRuleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only line_rule is found by id. Indices 1 and 2 are the text views with expressions, and 0 is
    // the root.
    sViewsWithIds.put(R$id.line_rule, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemEBriroZaRuleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots cover indices 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemEBriroZaRuleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCityName.setTag(null);
    this.tvMileageRule.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is flag 1, the full refresh. Together with the model's 0x1L it forms the 0x3L mask
        // tested in executeBindings.
        mDirtyFlags = 0x2L;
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
    // Unknown ids return false so that the caller can tell this binding does not own the variable.
    if (BindingVariables.mileageRulesModel == variableId) {
      setMileageRulesModel((com.talrarix.base.model.order.MileageRulesModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMileageRulesModel(@Nullable MileageRulesModel MileageRulesModel) {
    this.mMileageRulesModel = MileageRulesModel;
    synchronized(this) {
      // The field is written before the flag, so the pass that reads this flag also sees the new
      // model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.mileageRulesModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock. A setter that runs during this pass sets a
      // fresh flag and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.talrarix.base.model.order.MileageRulesModel mileageRulesModel = mMileageRulesModel;
    java.lang.String rulesDesc = null;
    java.lang.String cityName = null;

    if ((dirtyFlags & 0x3L) != 0) {

            // With a null model both strings stay null, so both text views are cleared.
            if (mileageRulesModel != null) {
              // read mileageRulesModel.rulesDesc
              rulesDesc = mileageRulesModel.getRulesDesc();
              // read mileageRulesModel.cityName
              cityName = mileageRulesModel.getCityName();
            }
    }
    // Both texts share one mask, so any model change or full refresh rewrites both views.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCityName, cityName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMileageRule, rulesDesc);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mileageRulesModel
      flag 1 (0x2L): null
    flag mapping end*/
}
