/*
 * Binding type for the contact-person layout, holding eight view references that are assigned once
 * in the constructor. These are three input fields (a base edit text, an email edit text and a
 * phone edit text), an underline view and four text views. The static inflate overloads end in
 * inflateInternal with layout_econnect_person. The bind overloads end in the library's bind with
 * that layout id. Both take DataBindingUtil's default component when none is given.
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

import com.talrarix.base.view.EditLineBaseView;
import com.talrarix.base.view.EditTextBase;
import com.talrarix.elder.R;
import com.talrarix.elder.common.ui.view.edittext.EEmailEditText;
import com.talrarix.elder.common.ui.view.edittext.EPhoneEditText;

public abstract class LayoutEconnectPersonBinding extends ViewDataBinding {
  @NonNull
  public final EditTextBase etAirConnectPerson;

  @NonNull
  public final EEmailEditText etConnectEmail;

  @NonNull
  public final EPhoneEditText etPhone;

  @NonNull
  public final EditLineBaseView linePersonBottom;

  @NonNull
  public final TextView tvAddConnect;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPersonErrorTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive already cast, ordered by field name rather than by position in the layout.
   * LayoutEconnectPersonBindingImpl maps slots onto these parameters: for example, tvTitle comes
   * from slot 0, etAirConnectPerson from slot 2 and etConnectEmail from slot 7.
   */
  protected LayoutEconnectPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextBase etAirConnectPerson, EEmailEditText etConnectEmail, EPhoneEditText etPhone,
      EditLineBaseView linePersonBottom, TextView tvAddConnect, TextView tvNameTitle,
      TextView tvPersonErrorTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAirConnectPerson = etAirConnectPerson;
    this.etConnectEmail = etConnectEmail;
    this.etPhone = etPhone;
    this.linePersonBottom = linePersonBottom;
    this.tvAddConnect = tvAddConnect;
    this.tvNameTitle = tvNameTitle;
    this.tvPersonErrorTip = tvPersonErrorTip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutEconnectPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which passes a null parent, so the returned root is not
    // attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEconnectPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEconnectPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_econnect_person under root, attaching it when attachToRoot
    // is true, and returns the binding created for that layout.
    return ViewDataBinding.<LayoutEconnectPersonBinding>inflateInternal(inflater, R.layout.layout_econnect_person, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEconnectPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEconnectPersonBinding>inflateInternal(inflater, R.layout.layout_econnect_person, null, false, component);
  }

  /**
   * For a view already inflated from layout_econnect_person; the cast in the two-argument overload
   * assumes that layout id.
   */
  public static LayoutEconnectPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEconnectPersonBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEconnectPersonBinding)bind(component, view, R.layout.layout_econnect_person);
  }
}
