/*
 * Declares the typed view fields and the bindable toolbar model for the activity_echina_bankupdate
 * layout, and offers static factories that inflate or bind that layout. The subclass supplies the
 * already-mapped views to the constructor and implements setToolbarModel. The two-argument and
 * single-argument factories fall back to the default binding component. The component-taking
 * overloads do the actual work through inflateInternal or bind.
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

import com.talrarix.base.common.layout.IDNumberLayout;
import com.talrarix.base.common.layout.IDTypeLayout;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;
import com.talrarix.elder.common.ui.view.edittext.ECnEnEdittext;
import com.talrarix.elder.common.ui.view.edittext.EPhoneEditText;
import com.talrarix.elder.pay.view.EPayBankListView;
import com.talrarix.elder.pay.view.EPayBankView;

public abstract class ActivityEchinaBankupdateBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final Button btnBankSave;

  @NonNull
  public final EPayBankListView etBankName;

  @NonNull
  public final EPayBankView etBankNo;

  @NonNull
  public final IDNumberLayout etCardNo;

  @NonNull
  public final IDTypeLayout etCardType;

  @NonNull
  public final ECnEnEdittext etGivename;

  @NonNull
  public final ECnEnEdittext etSurname;

  @NonNull
  public final EPhoneEditText etUserPhone;

  /**
   * Written only through the subclass's setToolbarModel and read back by getToolbarModel; it is
   * null until a model is set.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * A nested binding for the included toolbar layout, not a plain view.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks; each view
   * argument is stored as passed.
   */
  protected ActivityEchinaBankupdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBankSave, EPayBankListView etBankName, EPayBankView etBankNo,
      IDNumberLayout etCardNo, IDTypeLayout etCardType, ECnEnEdittext etGivename,
      ECnEnEdittext etSurname, EPhoneEditText etUserPhone, LayoutEToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBankSave = btnBankSave;
    this.etBankName = etBankName;
    this.etBankNo = etBankNo;
    this.etCardNo = etCardNo;
    this.etCardType = etCardType;
    this.etGivename = etGivename;
    this.etSurname = etSurname;
    this.etUserPhone = etUserPhone;
    this.toolbar = toolbar;
  }

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind rather than binding at
   * once.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @NonNull
  public static ActivityEchinaBankupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated layout to root; root may be null only when it is
    // not needed for attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEchinaBankupdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEchinaBankupdateBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from activity_echina_bankupdate, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEchinaBankupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_echina_bankupdate and returns the binding created
    // for it.
    return ViewDataBinding.<ActivityEchinaBankupdateBinding>inflateInternal(inflater, R.layout.activity_echina_bankupdate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEchinaBankupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEchinaBankupdateBinding>inflateInternal(inflater, R.layout.activity_echina_bankupdate, null, false, component);
  }

  @Deprecated
  public static ActivityEchinaBankupdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's root came from the activity_echina_bankupdate layout.
    return (ActivityEchinaBankupdateBinding)bind(component, view, R.layout.activity_echina_bankupdate);
  }
}
