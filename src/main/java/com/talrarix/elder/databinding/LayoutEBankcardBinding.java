/*
 * Abstract data-binding class for layout_e_bankcard that holds the seven bank-card views as final
 * fields, which a generated subclass fills from the inflated tree. Every inflate and bind overload
 * funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. When
 * the caller gives no component, these overloads use the default component from DataBindingUtil.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.view.BankEditTextField;
import com.talrarix.base.view.EditLineBaseView;
import com.talrarix.elder.R;

public abstract class LayoutEBankcardBinding extends ViewDataBinding {
  @NonNull
  public final BankEditTextField edEditTextContent;

  @NonNull
  public final EditLineBaseView lineEditTextBottom;

  @NonNull
  public final TextView tvBanknoBefore;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvTipInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks and is passed straight
   * to ViewDataBinding; the concrete subclass passes 0.
   */
  protected LayoutEBankcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BankEditTextField edEditTextContent, EditLineBaseView lineEditTextBottom,
      TextView tvBanknoBefore, TextView tvErrorTip, TextView tvScan, TextView tvTipInfo,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edEditTextContent = edEditTextContent;
    this.lineEditTextBottom = lineEditTextBottom;
    this.tvBanknoBefore = tvBanknoBefore;
    this.tvErrorTip = tvErrorTip;
    this.tvScan = tvScan;
    this.tvTipInfo = tvTipInfo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutEBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component stored on DataBindingUtil,
    // which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LayoutEBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the matching binding subclass; the result
    // type is fixed only by the type argument, hence the unchecked-warning suppression.
    return ViewDataBinding.<LayoutEBankcardBinding>inflateInternal(inflater, R.layout.layout_e_bankcard, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LayoutEBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return ViewDataBinding.<LayoutEBankcardBinding>inflateInternal(inflater, R.layout.layout_e_bankcard, null, false, component);
  }

  public static LayoutEBankcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEBankcardBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind resolves the binding for this view and layout id, and the cast narrows it
    // to this type.
    return (LayoutEBankcardBinding)bind(component, view, R.layout.layout_e_bankcard);
  }
}
