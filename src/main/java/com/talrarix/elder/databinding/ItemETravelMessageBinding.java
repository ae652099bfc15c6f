/*
 * Declares the typed handle for the travel message item layout. Public final fields expose its
 * views, including two plain View lines and a point image, and a protected bindable field holds
 * the TravelMessageModel shown by the row. Static inflate and bind methods build an instance for
 * item_e_travel_message; the short overloads supply the default binding component, and the
 * component-taking ones hand the layout id to the data binding base class.
 * ItemETravelMessageBindingImpl supplies the setter and the view updates.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.travel.TravelMessageModel;

public abstract class ItemETravelMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTicketNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewDetails;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTop;

  /**
   * Stays null until the subclass setter runs; getTravelMessageModel returns it as is.
   */
  @Bindable
  protected TravelMessageModel mTravelMessageModel;

  /**
   * Stores the views the subclass has located, unchanged; the argument order must match the
   * subclass's casts.
   */
  protected ItemETravelMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, ImageView ivPoint, TextView tvContent, TextView tvMessageTime,
      TextView tvTag, TextView tvTicketNumber, TextView tvTitle, TextView tvViewDetails,
      View viewLineBottom, View viewLineTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.ivPoint = ivPoint;
    this.tvContent = tvContent;
    this.tvMessageTime = tvMessageTime;
    this.tvTag = tvTag;
    this.tvTicketNumber = tvTicketNumber;
    this.tvTitle = tvTitle;
    this.tvViewDetails = tvViewDetails;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTop = viewLineTop;
  }

  /**
   * The subclass stores the model and schedules a rebind so the texts update on the next binding
   * pass.
   */
  public abstract void setTravelMessageModel(@Nullable TravelMessageModel travelMessageModel);

  @Nullable
  public TravelMessageModel getTravelMessageModel() {
    return mTravelMessageModel;
  }

  @NonNull
  public static ItemETravelMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent, which must then be non-null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemETravelMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemETravelMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemETravelMessageBinding>inflateInternal(inflater, R.layout.item_e_travel_message, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemETravelMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemETravelMessageBinding>inflateInternal(inflater, R.layout.item_e_travel_message, null, false, component);
  }

  public static ItemETravelMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemETravelMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_e_travel_message layout.
    return (ItemETravelMessageBinding)bind(component, view, R.layout.item_e_travel_message);
  }
}
