/*
 * Declares the typed binding for the activity_epay_chinabank layout, exposing its checkbox, input
 * views, pay-time view, root layout and the included toolbar and bottom-bar bindings as final
 * fields. It also holds a ToolbarModel that a concrete subclass binds through setToolbarModel.
 * Instances come from the static inflate and bind helpers, which all resolve to the same layout
 * resource.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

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
import com.talrarix.elder.common.ui.view.edittext.ENumberEdittext;
import com.talrarix.elder.common.ui.view.edittext.EPhoneEditText;
import com.talrarix.elder.pay.view.EPayBankListView;
import com.talrarix.elder.pay.view.EPayBankView;
import com.talrarix.elder.pay.view.EPaySafeDateView;
import com.talrarix.elder.pay.view.EPayTimeDescView;

public abstract class ActivityEpayChinabankBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreeInstruction;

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
  public final ENumberEdittext etSafeCode;

  @NonNull
  public final ECnEnEdittext etSurname;

  @NonNull
  public final EPhoneEditText etUserPhone;

  @NonNull
  public final EPaySafeDateView etValidDate;

  /**
   * This and toolbar are bindings of included layouts rather than views; their views are reached
   * through their own fields.
   */
  @NonNull
  public final LayoutEbottomPayconfirmBinding layoutBottom;

  /**
   * The root RelativeLayout of the screen is exposed directly.
   */
  @NonNull
  public final RelativeLayout layoutRootView;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final EPayTimeDescView tvPayTimeDesc;

  @Bindable
  protected ToolbarModel mToolbarModel;

  protected ActivityEpayChinabankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgreeInstruction, EPayBankListView etBankName, EPayBankView etBankNo,
      IDNumberLayout etCardNo, IDTypeLayout etCardType, ECnEnEdittext etGivename,
      ENumberEdittext etSafeCode, ECnEnEdittext etSurname, EPhoneEditText etUserPhone,
      EPaySafeDateView etValidDate, LayoutEbottomPayconfirmBinding layoutBottom,
      RelativeLayout layoutRootView, LayoutEToolbarBinding toolbar,
      EPayTimeDescView tvPayTimeDesc) {
    // The local field count tells the parent how many observed fields the subclass tracks; every
    // view argument is stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreeInstruction = cbAgreeInstruction;
    this.etBankName = etBankName;
    this.etBankNo = etBankNo;
    this.etCardNo = etCardNo;
    this.etCardType = etCardType;
    this.etGivename = etGivename;
    this.etSafeCode = etSafeCode;
    this.etSurname = etSurname;
    this.etUserPhone = etUserPhone;
    this.etValidDate = etValidDate;
    this.layoutBottom = layoutBottom;
    this.layoutRootView = layoutRootView;
    this.toolbar = toolbar;
    this.tvPayTimeDesc = tvPayTimeDesc;
  }

  /**
   * Implemented by a subclass; the getter below only returns the stored field.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityEpayChinabankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEpayChinabankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEpayChinabankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id and optionally attaches it to root; the result is typed through
    // the generic call.
    return ViewDataBinding.<ActivityEpayChinabankBinding>inflateInternal(inflater, R.layout.activity_epay_chinabank, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEpayChinabankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root stands alone and the caller must add it to a
    // view hierarchy.
    return ViewDataBinding.<ActivityEpayChinabankBinding>inflateInternal(inflater, R.layout.activity_epay_chinabank, null, false, component);
  }

  public static ActivityEpayChinabankBinding bind(@NonNull View view) {
    // Expects the root view of an inflated activity_epay_chinabank layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEpayChinabankBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the lookup is cast to this binding type.
    return (ActivityEpayChinabankBinding)bind(component, view, R.layout.activity_epay_chinabank);
  }
}
