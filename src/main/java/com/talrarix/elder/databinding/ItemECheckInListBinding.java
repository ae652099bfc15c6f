/*
 * Declares the three views of the check-in list item that a binding exposes, plus the
 * CheckInTravelListModel it holds, and provides static ways to inflate item_e_check_in_list or
 * bind an already inflated view. The shortcut overloads fetch DataBindingUtil's default component
 * and forward to the deprecated overloads. Those pass the layout id to ViewDataBinding's inflate
 * or bind logic. The concrete subclass supplies the setter that actually updates the views.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.checkin.CheckInTravelListModel;

public abstract class ItemECheckInListBinding extends ViewDataBinding {
  @NonNull
  public final CardView itemLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTicketNumber;

  @Bindable
  protected CheckInTravelListModel mCheckInTravelListModel;

  /**
   * Subclasses must pass views already cast to these types in this order; each view field is final
   * and assigned once here.
   */
  protected ItemECheckInListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView itemLayout, RecyclerView recyclerView, TextView tvTicketNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.recyclerView = recyclerView;
    this.tvTicketNumber = tvTicketNumber;
  }

  public abstract void setCheckInTravelListModel(
      @Nullable CheckInTravelListModel checkInTravelListModel);

  @Nullable
  public CheckInTravelListModel getCheckInTravelListModel() {
    return mCheckInTravelListModel;
  }

  @NonNull
  public static ItemECheckInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload, so both paths end
    // in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemECheckInListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemECheckInListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemECheckInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemECheckInListBinding>inflateInternal(inflater, R.layout.item_e_check_in_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemECheckInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the item unattached, so the caller adds the
    // returned root to a parent itself.
    return ViewDataBinding.<ItemECheckInListBinding>inflateInternal(inflater, R.layout.item_e_check_in_list, null, false, component);
  }

  @Deprecated
  public static ItemECheckInListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create for the view; the generic
    // result is cast to this type.
    return (ItemECheckInListBinding)bind(component, view, R.layout.item_e_check_in_list);
  }
}
