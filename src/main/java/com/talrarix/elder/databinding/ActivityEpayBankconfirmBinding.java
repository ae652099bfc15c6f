/*
 * Declares the view fields and the bindable ToolbarModel for the activity_epay_bankconfirm layout,
 * with factories that inflate it or bind an existing view. Two fields, toolbar and layoutBottom,
 * hold bindings of included layouts rather than views. A concrete subclass implements
 * setToolbarModel and feeds the resolved views into the protected constructor in its parameter
 * order.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;
import com.talrarix.elder.common.ui.view.edittext.ENumberEdittext;
import com.talrarix.elder.pay.view.EPayBankView;
import com.talrarix.elder.pay.view.EPaySafeDateView;
import com.talrarix.elder.pay.view.EPayTimeDescView;

public abstract class ActivityEpayBankconfirmBinding extends ViewDataBinding {
  @NonNull
  public final EPayBankView etBankNo;

  @NonNull
  public final ENumberEdittext etSafeCode;

  @NonNull
  public final EPaySafeDateView etValidDate;

  @NonNull
  public final ImageView ivBank;

  /**
   * Holds the binding of an included bottom layout; that layout's views are reached through it.
   */
  @NonNull
  public final LayoutEbottomPayconfirmBinding layoutBottom;

  @NonNull
  public final RelativeLayout layoutRootView;

  @NonNull
  public final RelativeLayout rlBankInfo;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvBankInfo;

  @NonNull
  public final TextView tvChangeBank;

  @NonNull
  public final EPayTimeDescView tvPayTimeDesc;

  @NonNull
  public final MarqueeTextView tvPersonInfo;

  /**
   * Holds the model given to setToolbarModel; it is null until one is set.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * Stores each argument as given. _localFieldCount tells ViewDataBinding how many child objects
   * the subclass will watch.
   */
  protected ActivityEpayBankconfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EPayBankView etBankNo, ENumberEdittext etSafeCode,
      EPaySafeDateView etValidDate, ImageView ivBank, LayoutEbottomPayconfirmBinding layoutBottom,
      RelativeLayout layoutRootView, RelativeLayout rlBankInfo, LayoutEToolbarBinding toolbar,
      TextView tvBankInfo, TextView tvChangeBank, EPayTimeDescView tvPayTimeDesc,
      MarqueeTextView tvPersonInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBankNo = etBankNo;
    this.etSafeCode = etSafeCode;
    this.etValidDate = etValidDate;
    this.ivBank = ivBank;
    this.layoutBottom = layoutBottom;
    this.layoutRootView = layoutRootView;
    this.rlBankInfo = rlBankInfo;
    this.toolbar = toolbar;
    this.tvBankInfo = tvBankInfo;
    this.tvChangeBank = tvChangeBank;
    this.tvPayTimeDesc = tvPayTimeDesc;
    this.tvPersonInfo = tvPersonInfo;
  }

  /**
   * Left to the subclass, which decides how the model reaches the toolbar.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityEpayBankconfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; attachToRoot decides whether the new layout joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEpayBankconfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal with a null parent and attachToRoot false, so the root view is
    // returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEpayBankconfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEpayBankconfirmBinding>inflateInternal(inflater, R.layout.activity_epay_bankconfirm, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEpayBankconfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, inflating activity_epay_bankconfirm with the given parent,
    // attach choice and component.
    return ViewDataBinding.<ActivityEpayBankconfirmBinding>inflateInternal(inflater, R.layout.activity_epay_bankconfirm, root, attachToRoot, component);
  }

  public static ActivityEpayBankconfirmBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEpayBankconfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from activity_epay_bankconfirm, whose layout id is passed to
    // pick the binding.
    return (ActivityEpayBankconfirmBinding)bind(component, view, R.layout.activity_epay_bankconfirm);
  }
}
