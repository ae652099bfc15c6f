/*
 * Gives typed access to the views of the passenger-list layout and to one bindable passenger
 * model, along with the static ways to inflate that layout or attach to a view already inflated
 * from it. The overloads without a component pass DataBindingUtil's default component to the
 * two-argument forms, which hand the layout id to ViewDataBinding. ViewDataBinding then builds the
 * concrete subclass. That subclass fills the five view fields and copies the model's values onto
 * them when it rebinds.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.model.order.TicketDetailsModel;
import com.talrarix.elder.R;

public abstract class LayoutECheckInPassengerListBinding extends ViewDataBinding {
  @NonNull
  public final TextLayout clIdCard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPassenger;

  @NonNull
  public final TextView tvPassengerType;

  @NonNull
  public final TextView tvTicketNumber;

  /**
   * Only getPassengerModel reads this field here. The subclass's setter writes it and also marks
   * it dirty and schedules a rebind, so assigning the field directly would leave the views showing
   * the old values.
   */
  @Bindable
  protected TicketDetailsModel.PassengerModel mPassengerModel;

  protected LayoutECheckInPassengerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextLayout clIdCard, RecyclerView recyclerView, TextView tvPassenger, TextView tvPassengerType,
      TextView tvTicketNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIdCard = clIdCard;
    this.recyclerView = recyclerView;
    this.tvPassenger = tvPassenger;
    this.tvPassengerType = tvPassengerType;
    this.tvTicketNumber = tvTicketNumber;
  }

  /**
   * Abstract so the concrete binding can record the change and request a rebind. Null is accepted,
   * and it clears the bound texts on the next rebind.
   */
  public abstract void setPassengerModel(@Nullable TicketDetailsModel.PassengerModel passengerModel);

  @Nullable
  public TicketDetailsModel.PassengerModel getPassengerModel() {
    return mPassengerModel;
  }

  @NonNull
  public static LayoutECheckInPassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutECheckInPassengerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutECheckInPassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument is passed through to the inflater. With attachToRoot false it only
    // supplies layout parameters, and the returned binding's root is the layout's own top view.
    return ViewDataBinding.<LayoutECheckInPassengerListBinding>inflateInternal(inflater, R.layout.layout_e_check_in_passenger_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutECheckInPassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<LayoutECheckInPassengerListBinding>inflateInternal(inflater, R.layout.layout_e_check_in_passenger_list, null, false, component);
  }

  public static LayoutECheckInPassengerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutECheckInPassengerListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a view inflated from this same layout id, since
    // ViewDataBinding.bind maps bindings by that id. The result is cast to this type.
    return (LayoutECheckInPassengerListBinding)bind(component, view, R.layout.layout_e_check_in_passenger_list);
  }
}
