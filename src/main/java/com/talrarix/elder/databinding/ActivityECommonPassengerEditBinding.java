/*
 * Holds typed references to each id-bearing view of the passenger edit screen, plus the binding of
 * its included toolbar, and a toolbar model that the concrete subclass passes on to that toolbar.
 * The static bind and inflate methods all end in the base class's bind or inflateInternal with the
 * same layout resource, and cast the result to this type. Overloads without a component fill in
 * DataBindingUtil's default component. The view fields are ready once construction finishes, and
 * setToolbarModel then drives the toolbar.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.common.layout.ChineseLayout;
import com.talrarix.base.common.layout.DateLayout;
import com.talrarix.base.common.layout.EnglishLayout;
import com.talrarix.base.common.layout.GenderLayout;
import com.talrarix.base.common.layout.NationLayout;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.widget.togglebutton.ESwitchButton;
import com.talrarix.elder.R;
import com.talrarix.elder.common.layout.EPhoneLayout;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityECommonPassengerEditBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ChineseLayout ilFirstNameCn;

  @NonNull
  public final EnglishLayout ilFirstNameEn;

  @NonNull
  public final ChineseLayout ilLastNameCn;

  @NonNull
  public final EnglishLayout ilLastNameEn;

  @NonNull
  public final EPhoneLayout ilPhone;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvCredentialView;

  @NonNull
  public final RecyclerView rvPassengerCardView;

  @NonNull
  public final DateLayout slBirthday;

  @NonNull
  public final GenderLayout slGender;

  @NonNull
  public final NationLayout slNation;

  @NonNull
  public final ESwitchButton switchSetAsMyself;

  @NonNull
  public final TextLayout tlSetAsMyself;

  /**
   * Backing value returned by getToolbarModel; the subclass writes it in setToolbarModel, so
   * reading it here never triggers a rebind.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * This is the included toolbar's binding rather than a plain view, so its variables, lifecycle
   * owner and pending work can be driven from this binding.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddNewId;

  @NonNull
  public final TextView tvAddPassengerCard;

  @NonNull
  public final TextView tvDelete;

  /**
   * Takes the views already located in the inflated tree and stores each in its final field.
   * _localFieldCount tells the base class how many observed fields it tracks. The argument order
   * must match the casts the subclass makes.
   */
  protected ActivityECommonPassengerEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, ChineseLayout ilFirstNameCn,
      EnglishLayout ilFirstNameEn, ChineseLayout ilLastNameCn, EnglishLayout ilLastNameEn,
      EPhoneLayout ilPhone, NestedScrollView nestedScrollView, RecyclerView rvCredentialView,
      RecyclerView rvPassengerCardView, DateLayout slBirthday, GenderLayout slGender,
      NationLayout slNation, ESwitchButton switchSetAsMyself, TextLayout tlSetAsMyself,
      LayoutEToolbarBinding toolbar, TextView tvAddNewId, TextView tvAddPassengerCard,
      TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.ilFirstNameCn = ilFirstNameCn;
    this.ilFirstNameEn = ilFirstNameEn;
    this.ilLastNameCn = ilLastNameCn;
    this.ilLastNameEn = ilLastNameEn;
    this.ilPhone = ilPhone;
    this.nestedScrollView = nestedScrollView;
    this.rvCredentialView = rvCredentialView;
    this.rvPassengerCardView = rvPassengerCardView;
    this.slBirthday = slBirthday;
    this.slGender = slGender;
    this.slNation = slNation;
    this.switchSetAsMyself = switchSetAsMyself;
    this.tlSetAsMyself = tlSetAsMyself;
    this.toolbar = toolbar;
    this.tvAddNewId = tvAddNewId;
    this.tvAddPassengerCard = tvAddPassengerCard;
    this.tvDelete = tvDelete;
  }

  /**
   * Left abstract because storing the model must also mark the binding dirty and request a rebind,
   * which the concrete binding does.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

/**
 * Wraps an already inflated view, which must come from the passenger edit layout, since that
 * resource id is what the base bind receives.
 */
public static ActivityECommonPassengerEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  /**
   * Both bind overloads end here; the layout id tells the base class which layout the view belongs
   * to, and the cast narrows its general result to this class.
   */
  @Deprecated
  public static ActivityECommonPassengerEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityECommonPassengerEditBinding)bind(component, view, R.layout.activity_e_common_passenger_edit);
  }

  /**
   * Inflates into root and adds the tree to it only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static ActivityECommonPassengerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflating with a null root and attachToRoot false; each call builds a new view tree
   * and a new binding.
   */
  @NonNull
  public static ActivityECommonPassengerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fixes root to null and attachToRoot to false before calling inflateInternal, so the returned
   * root view has no parent.
   */
  @Deprecated
  @NonNull
  public static ActivityECommonPassengerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityECommonPassengerEditBinding)inflateInternal(inflater, R.layout.activity_e_common_passenger_edit, null, false, component);
  }

  /**
   * The inflate overloads that take a root end here; inflateInternal builds the view tree from the
   * layout resource together with its binding.
   */
  @Deprecated
  @NonNull
  public static ActivityECommonPassengerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityECommonPassengerEditBinding)inflateInternal(inflater, R.layout.activity_e_common_passenger_edit, root, attachToRoot, component);
  }
}
