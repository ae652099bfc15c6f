/*
 * Declares typed handles to each view of a form layout: a header image, a passenger text, gender,
 * date, nation, ID type and number, yes/no, address, postcode, email and phone layouts, a confirm
 * button and an included toolbar binding. The constructor only stores views that the subclass has
 * already resolved, and the static inflate and bind methods all reach ViewDataBinding with the
 * activity_e_check_in_verify layout id, whose generated subclass does the wiring. The single
 * bindable variable, a ToolbarModel, is read through getToolbarModel and written only through the
 * subclass's setToolbarModel.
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

import com.talrarix.base.common.layout.DateLayout;
import com.talrarix.base.common.layout.EmailLayout;
import com.talrarix.base.common.layout.GenderLayout;
import com.talrarix.base.common.layout.IDNumberLayout;
import com.talrarix.base.common.layout.IDTypeLayout;
import com.talrarix.base.common.layout.NationLayout;
import com.talrarix.base.common.layout.PostcodeLayout;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.layout.YNLayout;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.talrarix.elder.R;
import com.talrarix.elder.common.layout.EPhoneLayout;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityECheckInVerifyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ShapeImageView ivHeader;

  @NonNull
  public final DateLayout tlBirthday;

  @NonNull
  public final TextLayout tlCity;

  @NonNull
  public final EPhoneLayout tlContactNumber;

  @NonNull
  public final NationLayout tlCountry;

  @NonNull
  public final TextLayout tlDetailedAddress;

  @NonNull
  public final EmailLayout tlEmailAddress;

  @NonNull
  public final GenderLayout tlGender;

  @NonNull
  public final NationLayout tlIdCountry;

  @NonNull
  public final IDNumberLayout tlIdNumber;

  @NonNull
  public final IDTypeLayout tlIdType;

  @NonNull
  public final DateLayout tlIdValidity;

  @NonNull
  public final NationLayout tlLiveCountry;

  @NonNull
  public final EPhoneLayout tlOtherContactNumber;

  @NonNull
  public final YNLayout tlOverpassPassenger;

  @NonNull
  public final TextLayout tlPassenger;

  @NonNull
  public final YNLayout tlPassportHolder;

  @NonNull
  public final PostcodeLayout tlPostcode;

  @NonNull
  public final TextLayout tlState;

  /**
   * This is the child binding of the included toolbar layout, not a plain view, so its variables
   * are set through its own setters.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvPassenger;

  /**
   * Written by the subclass setter and passed on to the toolbar binding; it stays null until a
   * model is set.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; each view argument
   * must already be cast to its declared type by the caller and passed in this parameter order.
   */
  protected ActivityECheckInVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ShapeImageView ivHeader, DateLayout tlBirthday, TextLayout tlCity,
      EPhoneLayout tlContactNumber, NationLayout tlCountry, TextLayout tlDetailedAddress,
      EmailLayout tlEmailAddress, GenderLayout tlGender, NationLayout tlIdCountry,
      IDNumberLayout tlIdNumber, IDTypeLayout tlIdType, DateLayout tlIdValidity,
      NationLayout tlLiveCountry, EPhoneLayout tlOtherContactNumber,
      YNLayout tlOverpassPassenger, TextLayout tlPassenger, YNLayout tlPassportHolder,
      PostcodeLayout tlPostcode, TextLayout tlState, LayoutEToolbarBinding toolbar,
      TextView tvPassenger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivHeader = ivHeader;
    this.tlBirthday = tlBirthday;
    this.tlCity = tlCity;
    this.tlContactNumber = tlContactNumber;
    this.tlCountry = tlCountry;
    this.tlDetailedAddress = tlDetailedAddress;
    this.tlEmailAddress = tlEmailAddress;
    this.tlGender = tlGender;
    this.tlIdCountry = tlIdCountry;
    this.tlIdNumber = tlIdNumber;
    this.tlIdType = tlIdType;
    this.tlIdValidity = tlIdValidity;
    this.tlLiveCountry = tlLiveCountry;
    this.tlOtherContactNumber = tlOtherContactNumber;
    this.tlOverpassPassenger = tlOverpassPassenger;
    this.tlPassenger = tlPassenger;
    this.tlPassportHolder = tlPassportHolder;
    this.tlPostcode = tlPostcode;
    this.tlState = tlState;
    this.toolbar = toolbar;
    this.tvPassenger = tvPassenger;
  }

  /**
   * Implemented by the generated subclass, which stores the model, marks it dirty and schedules a
   * rebind that forwards it to the toolbar.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityECheckInVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; with attachToRoot true the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityECheckInVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout parameters of the root element are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityECheckInVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed to this
    // class by the generic parameter.
    return ViewDataBinding.<ActivityECheckInVerifyBinding>inflateInternal(inflater, R.layout.activity_e_check_in_verify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityECheckInVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityECheckInVerifyBinding>inflateInternal(inflater, R.layout.activity_e_check_in_verify, null, false, component);
  }

  public static ActivityECheckInVerifyBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityECheckInVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_e_check_in_verify; that layout id is passed so the matching
    // binding class is built before the cast.
    return (ActivityECheckInVerifyBinding)bind(component, view, R.layout.activity_e_check_in_verify);
  }
}
