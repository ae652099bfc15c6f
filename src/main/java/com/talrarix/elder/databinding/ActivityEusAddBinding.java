/*
 * Holds the views of the activity_eus_add layout, a Button, a TextView, four custom edit-text
 * views and the included toolbar binding, as final fields assigned once in the constructor. A
 * subclass sets the ToolbarModel variable through setToolbarModel, and getToolbarModel reads it
 * back. All static inflate and bind overloads resolve to that layout id, with the short forms
 * supplying DataBindingUtil.getDefaultComponent().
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

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;
import com.talrarix.elder.common.ui.view.edittext.ECnEnEdittext;
import com.talrarix.elder.common.ui.view.edittext.ENumberEdittext;
import com.talrarix.elder.ticketbook.view.EUsStateEdittext;

/**
 * Binding for the activity_eus_add layout.
 */
public abstract class ActivityEusAddBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddressSave;

  @NonNull
  public final ECnEnEdittext etMailAddress;

  @NonNull
  public final ECnEnEdittext etMailCity;

  @NonNull
  public final ENumberEdittext etMailPostal;

  @NonNull
  public final EUsStateEdittext etMailState;

  /**
   * The binding object of the included toolbar layout, not a view.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddressDelete;

  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * The views arrive already cast and are stored unchecked; the caller must follow this parameter
   * order, which differs from their slot order in the layout.
   */
  protected ActivityEusAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddressSave, ECnEnEdittext etMailAddress, ECnEnEdittext etMailCity,
      ENumberEdittext etMailPostal, EUsStateEdittext etMailState, LayoutEToolbarBinding toolbar,
      TextView tvAddressDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddressSave = btnAddressSave;
    this.etMailAddress = etMailAddress;
    this.etMailCity = etMailCity;
    this.etMailPostal = etMailPostal;
    this.etMailState = etMailState;
    this.toolbar = toolbar;
    this.tvAddressDelete = tvAddressDelete;
  }

  /**
   * The Impl class stores the model, marks it dirty and schedules a rebind; getToolbarModel
   * returns the last stored value, or null before any call.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityEusAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; then nothing is attached and no parent layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEusAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to add the returned root
    // view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEusAddBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEusAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null and is handed to the binding unchanged.
    return ViewDataBinding.<ActivityEusAddBinding>inflateInternal(inflater, R.layout.activity_eus_add, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEusAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEusAddBinding>inflateInternal(inflater, R.layout.activity_eus_add, null, false, component);
  }

  @Deprecated
  public static ActivityEusAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from activity_eus_add.
    return (ActivityEusAddBinding)bind(component, view, R.layout.activity_eus_add);
  }
}
