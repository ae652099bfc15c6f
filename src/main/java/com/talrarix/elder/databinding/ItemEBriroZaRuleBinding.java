/*
 * Declares the typed view holder for a mileage rule row. It carries a divider view, a city name
 * text and a rule text, plus the bindable MileageRulesModel the row shows. The static inflate and
 * bind methods create or attach the binding for R.layout.item_e_mileage_ticket_rule and return it
 * as this type. The concrete subclass supplies setMileageRulesModel and the view updates.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.model.order.MileageRulesModel;
import com.talrarix.elder.R;

public abstract class ItemEBriroZaRuleBinding extends ViewDataBinding {
  @NonNull
  public final View lineRule;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvMileageRule;

  /**
   * Holds the row's model. The subclass's setter writes it, getMileageRulesModel reads it back,
   * and it stays null until set.
   */
  @Bindable
  protected MileageRulesModel mMileageRulesModel;

  protected ItemEBriroZaRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineRule, TextView tvCityName, TextView tvMileageRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineRule = lineRule;
    this.tvCityName = tvCityName;
    this.tvMileageRule = tvMileageRule;
  }

  /**
   * Implementations store the model and schedule the two text views to refresh; null is accepted.
   */
  public abstract void setMileageRulesModel(@Nullable MileageRulesModel mileageRulesModel);

  @Nullable
  public MileageRulesModel getMileageRulesModel() {
    return mMileageRulesModel;
  }

  @NonNull
  public static ItemEBriroZaRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component registered with DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEBriroZaRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return (ItemEBriroZaRuleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_e_mileage_ticket_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEBriroZaRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEBriroZaRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied until the caller
    // adds the view somewhere.
    return (ItemEBriroZaRuleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_e_mileage_ticket_rule, null, false, component);
  }

  public static ItemEBriroZaRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEBriroZaRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, since the result is cast to this binding type.
    return (ItemEBriroZaRuleBinding)ViewDataBinding.bind(component, view, R.layout.item_e_mileage_ticket_rule);
  }
}
