/*
 * Declares the typed view holders for the activity_e_valid_phone layout: a save button, the
 * project's phone and SMS-code input views, a customer-service TextView and the included toolbar
 * binding. It also holds one bindable variable, toolbarModel, whose setter a subclass must supply.
 * The static inflate and bind methods resolve the layout by id through ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The deprecated overloads take
 * the component explicitly.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;
import com.talrarix.elder.common.ui.view.edittext.EPhoneEditText;
import com.talrarix.elder.common.ui.view.edittext.ESmsCodeEdittext;

public abstract class ActivityEValidPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EPhoneEditText ilPhoneNumber;

  @NonNull
  public final ESmsCodeEdittext ilSmsCode;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvCustomerService;

  /**
   * getToolbarModel reads this field; only a subclass's setter writes it, because the setter
   * declared here is abstract.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * Parameters arrive in the order btnSave, ilPhoneNumber, ilSmsCode, toolbar, tvCustomerService,
   * and a subclass must pass its views in that same order.
   */
  protected ActivityEValidPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, EPhoneEditText ilPhoneNumber, ESmsCodeEdittext ilSmsCode,
      LayoutEToolbarBinding toolbar, TextView tvCustomerService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.ilPhoneNumber = ilPhoneNumber;
    this.ilSmsCode = ilSmsCode;
    this.toolbar = toolbar;
    this.tvCustomerService = tvCustomerService;
  }

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @NonNull
  public static ActivityEValidPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEValidPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false; the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEValidPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEValidPhoneBinding>inflateInternal(inflater, R.layout.activity_e_valid_phone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEValidPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is returned unattached.
    return ViewDataBinding.<ActivityEValidPhoneBinding>inflateInternal(inflater, R.layout.activity_e_valid_phone, null, false, component);
  }

  public static ActivityEValidPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEValidPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_e_valid_phone layout; the result is cast
    // to this type.
    return (ActivityEValidPhoneBinding)bind(component, view, R.layout.activity_e_valid_phone);
  }
}
