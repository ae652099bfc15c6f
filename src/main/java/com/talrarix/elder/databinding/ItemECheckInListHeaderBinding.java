/*
 * Binds the check-in list header layout. It exposes the header image view and the username text
 * view, and holds three bindable values: an image URL, a nullable drawable resource id and a name
 * string. A concrete subclass pushes these values into the two views. The static inflate and bind
 * methods create or attach an instance for the item_e_check_in_list_header layout, and the shorter
 * overloads fill in the default binding component.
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

import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.talrarix.elder.R;

public abstract class ItemECheckInListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ShapeImageView ivHeader;

  @NonNull
  public final TextView tvUsername;

  /**
   * Returned as-is by getHeaderUrl; the implementation's setHeaderUrl writes it and also marks it
   * dirty, which a direct assignment would not do.
   */
  @Bindable
  protected String mHeaderUrl;

  /**
   * Boxed so it can be null; the implementation turns null into 0 before passing it to the image
   * loader.
   */
  @Bindable
  protected Integer mPlaceDrawableId;

  @Bindable
  protected String mTravelName;

  /**
   * Receives views already located by the implementation in the inflated hierarchy;
   * _localFieldCount is the number of observable fields tracked, which the implementation passes
   * as 0.
   */
  protected ItemECheckInListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeImageView ivHeader, TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.tvUsername = tvUsername;
  }

  public abstract void setHeaderUrl(@Nullable String headerUrl);

  @Nullable
  public String getHeaderUrl() {
    return mHeaderUrl;
  }

  public abstract void setPlaceDrawableId(@Nullable Integer placeDrawableId);

  @Nullable
  public Integer getPlaceDrawableId() {
    return mPlaceDrawableId;
  }

  public abstract void setTravelName(@Nullable String travelName);

  @Nullable
  public String getTravelName() {
    return mTravelName;
  }

  @NonNull
  public static ItemECheckInListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemECheckInListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_e_check_in_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemECheckInListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemECheckInListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_e_check_in_list_header, null, false, component);
  }

  public static ItemECheckInListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemECheckInListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already tied to an inflated view of this layout, or maps a new one; the
    // cast matches because the header layout resource is passed.
    return (ItemECheckInListHeaderBinding)bind(component, view, R.layout.item_e_check_in_list_header);
  }
}
