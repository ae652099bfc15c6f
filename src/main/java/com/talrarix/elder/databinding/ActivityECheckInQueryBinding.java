/*
 * Holds typed references to the check-in query screen's fields for traveller name, voucher number
 * and flight number, its get-trip button, prompt view and included toolbar. It also holds two
 * bindable variables: a nullable showEmpty flag and the toolbar model. Static factories inflate or
 * bind the activity_e_check_in_query layout; all of them end in inflateInternal or the base bind
 * call with that layout id. The subclass implements both setters, so that changing either variable
 * marks dirty state and schedules a rebind.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.layout.EnglishNumberLayout;
import com.talrarix.base.common.layout.PassengerLayout;
import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.common.layout.VoucherNoLayout;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityECheckInQueryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetTrip;

  @NonNull
  public final PromptView promptView;

  @NonNull
  public final EnglishNumberLayout tlFlightNumber;

  @NonNull
  public final PassengerLayout tlTravellerName;

  @NonNull
  public final VoucherNoLayout tlVoucherNo;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  /**
   * A nullable Boolean. The subclass unboxes null as false, which hides the two views it controls.
   */
  @Bindable
  protected Boolean mShowEmpty;

  /**
   * Holds the last toolbar model set; it is passed on to the included toolbar binding.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * _localFieldCount is 1, covering only the included toolbar. The six view arguments arrive from
   * the subclass's slot array.
   */
  protected ActivityECheckInQueryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGetTrip, PromptView promptView,
      EnglishNumberLayout tlFlightNumber, PassengerLayout tlTravellerName,
      VoucherNoLayout tlVoucherNo, LayoutEToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetTrip = btnGetTrip;
    this.promptView = promptView;
    this.tlFlightNumber = tlFlightNumber;
    this.tlTravellerName = tlTravellerName;
    this.tlVoucherNo = tlVoucherNo;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setShowEmpty(@Nullable Boolean showEmpty);

  @Nullable
  public Boolean getShowEmpty() {
    return mShowEmpty;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  /**
   * Delegates to the four-argument overload with the default component from DataBindingUtil.
   */
  @NonNull
  public static ActivityECheckInQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityECheckInQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityECheckInQueryBinding>inflateInternal(inflater, R.layout.activity_e_check_in_query, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching the root view.
   */
  @NonNull
  public static ActivityECheckInQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityECheckInQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityECheckInQueryBinding>inflateInternal(inflater, R.layout.activity_e_check_in_query, null, false, component);
  }

  /**
   * Expects a view inflated from activity_e_check_in_query, because the cast depends on that
   * layout id.
   */
  public static ActivityECheckInQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityECheckInQueryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityECheckInQueryBinding)bind(component, view, R.layout.activity_e_check_in_query);
  }
}
