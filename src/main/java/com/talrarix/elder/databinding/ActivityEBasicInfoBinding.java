/*
 * Declares the typed view holder for activity_e_basic_info. It holds five TextLayout fields, one
 * per id-bearing view, and the included toolbar's binding, all fixed once in the constructor. Its
 * one bindable variable is a ToolbarModel held in a protected field, which the subclass's setter
 * fills and getToolbarModel returns, null until set. The static inflate and bind overloads without
 * a component pass DataBindingUtil's default component on to the deprecated overloads, which hand
 * the layout resource to ViewDataBinding.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityEBasicInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextLayout tlDateOfBirth;

  @NonNull
  public final TextLayout tlEmailAddress;

  @NonNull
  public final TextLayout tlMobilePhoneNo;

  @NonNull
  public final TextLayout tlNationality;

  @NonNull
  public final TextLayout tlUsername;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * The subclass passes slots 4, 6, 5, 3, 2 and 1 in this parameter order, so a new view has to be
   * added both to this list and to that call.
   */
  protected ActivityEBasicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextLayout tlDateOfBirth, TextLayout tlEmailAddress, TextLayout tlMobilePhoneNo,
      TextLayout tlNationality, TextLayout tlUsername, LayoutEToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlDateOfBirth = tlDateOfBirth;
    this.tlEmailAddress = tlEmailAddress;
    this.tlMobilePhoneNo = tlMobilePhoneNo;
    this.tlNationality = tlNationality;
    this.tlUsername = tlUsername;
    this.toolbar = toolbar;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityEBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEBasicInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEBasicInfoBinding>inflateInternal(inflater, R.layout.activity_e_basic_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEBasicInfoBinding>inflateInternal(inflater, R.layout.activity_e_basic_info, null, false, component);
  }

  @Deprecated
  public static ActivityEBasicInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with the fixed layout id; the cast relies on view having
    // come from activity_e_basic_info.
    return (ActivityEBasicInfoBinding)bind(component, view, R.layout.activity_e_basic_info);
  }
}
