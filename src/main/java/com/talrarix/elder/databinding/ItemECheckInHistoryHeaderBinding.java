/*
 * Abstract binding for the header of the check-in history list. It exposes the switchCheckin
 * toggle and holds a CheckInHistoryModel variable. Instances come from inflate, which builds
 * R.layout.item_e_check_in_history_header, or from bind on a view already inflated from that
 * layout. Every short overload adds the default component from DataBindingUtil before delegating
 * to the deprecated full form.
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

import com.talrarix.base.common.widget.togglebutton.ESwitchButton;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.checkin.CheckInHistoryModel;

public abstract class ItemECheckInHistoryHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ESwitchButton switchCheckin;

  /**
   * Model last given to setCheckInHistoryModel; it is null until then and is returned unchanged by
   * the getter.
   */
  @Bindable
  protected CheckInHistoryModel mCheckInHistoryModel;

  protected ItemECheckInHistoryHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ESwitchButton switchCheckin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchCheckin = switchCheckin;
  }

  /**
   * The implementation decides whether setting the model changes any view.
   */
  public abstract void setCheckInHistoryModel(@Nullable CheckInHistoryModel checkInHistoryModel);

  @Nullable
  public CheckInHistoryModel getCheckInHistoryModel() {
    return mCheckInHistoryModel;
  }

  @NonNull
  public static ItemECheckInHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemECheckInHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemECheckInHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the header itself.
    return ViewDataBinding.<ItemECheckInHistoryHeaderBinding>inflateInternal(inflater, R.layout.item_e_check_in_history_header, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemECheckInHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemECheckInHistoryHeaderBinding>inflateInternal(inflater, R.layout.item_e_check_in_history_header, root, attachToRoot, component);
  }

  public static ItemECheckInHistoryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemECheckInHistoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view from item_e_check_in_history_header; the cast depends on that layout mapping
    // to this type.
    return (ItemECheckInHistoryHeaderBinding)bind(component, view, R.layout.item_e_check_in_history_header);
  }
}
