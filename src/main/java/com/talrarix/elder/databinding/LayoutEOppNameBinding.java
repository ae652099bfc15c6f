/*
 * Holds the views of the name-entry layout: four EOneCnEnEditText fields, a radio group with two
 * radio buttons, and a divider view, with no bindable variable. Every static inflate and bind
 * overload ends in a library call keyed by this layout's id. Overloads without a component pass
 * the library's default binding component.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;
import com.talrarix.elder.common.ui.view.edittext.EOneCnEnEditText;

public abstract class LayoutEOppNameBinding extends ViewDataBinding {
  @NonNull
  public final EOneCnEnEditText etCnfirstName;

  @NonNull
  public final EOneCnEnEditText etCnlastName;

  @NonNull
  public final EOneCnEnEditText etFirstName;

  @NonNull
  public final EOneCnEnEditText etLastName;

  @NonNull
  public final RadioButton rbCn;

  @NonNull
  public final RadioButton rbEn;

  @NonNull
  public final RadioGroup rgLanguage;

  @NonNull
  public final View viewLine;

  /**
   * Slot order is fixed: the subclass passes the four edit texts, then the two buttons, the group
   * and the line, in exactly this order.
   */
  protected LayoutEOppNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EOneCnEnEditText etCnfirstName, EOneCnEnEditText etCnlastName, EOneCnEnEditText etFirstName,
      EOneCnEnEditText etLastName, RadioButton rbCn, RadioButton rbEn, RadioGroup rgLanguage,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCnfirstName = etCnfirstName;
    this.etCnlastName = etCnlastName;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.rbCn = rbCn;
    this.rbEn = rbEn;
    this.rgLanguage = rgLanguage;
    this.viewLine = viewLine;
  }

  @NonNull
  public static LayoutEOppNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the result is not attached anywhere and the
    // caller places the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEOppNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEOppNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true requires a non-null root; the returned binding is the one registered for
    // this layout id.
    return ViewDataBinding.<LayoutEOppNameBinding>inflateInternal(inflater, R.layout.layout_e_opp_name, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEOppNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEOppNameBinding>inflateInternal(inflater, R.layout.layout_e_opp_name, null, false, component);
  }

  public static LayoutEOppNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEOppNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, since the library picks the binding
    // by its layout id.
    return (LayoutEOppNameBinding)bind(component, view, R.layout.layout_e_opp_name);
  }
}
