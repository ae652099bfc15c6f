/*
 * Declares the typed view holder for a message center row. It holds a selection image, a dot
 * marker, the message type texts, time, a divider, an image, title, content and a details
 * container. The constructor only stores the views it is handed, and the subclass supplies them
 * from the located tree. The static inflate and bind methods create or attach the binding for
 * R.layout.item_e_message_center. No bindable variable exists, so callers set content on these
 * fields directly.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.talrarix.elder.R;

public abstract class ItemEMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cbSelect;

  @NonNull
  public final ShapeImageView ivMessageImage;

  /**
   * The subclass fills this from slot 1 of its binding array and clears its tag.
   */
  @NonNull
  public final LinearLayout llLookDetails;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvMessageType;

  @NonNull
  public final TextView tvMessageTypeTitle;

  /**
   * Divider view, supplied from slot 8.
   */
  @NonNull
  public final View viewLine1;

  /**
   * Marker view, supplied from slot 4.
   */
  @NonNull
  public final View viewPoint;

  /**
   * The subclass passes array slots by position. Reordering parameters of the same type would swap
   * views without any compile error.
   */
  protected ItemEMessageCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cbSelect, ShapeImageView ivMessageImage, LinearLayout llLookDetails,
      TextView tvMessageContent, TextView tvMessageTime, TextView tvMessageTitle,
      TextView tvMessageType, TextView tvMessageTypeTitle, View viewLine1, View viewPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.ivMessageImage = ivMessageImage;
    this.llLookDetails = llLookDetails;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
    this.tvMessageType = tvMessageType;
    this.tvMessageTypeTitle = tvMessageTypeTitle;
    this.viewLine1 = viewLine1;
    this.viewPoint = viewPoint;
  }

  @NonNull
  public static ItemEMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return (ItemEMessageCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_e_message_center, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied.
    return (ItemEMessageCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_e_message_center, null, false, component);
  }

  public static ItemEMessageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEMessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to this type to hold.
    return (ItemEMessageCenterBinding)ViewDataBinding.bind(component, view, R.layout.item_e_message_center);
  }
}
