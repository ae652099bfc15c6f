/*
 * Gives typed access to the views of the activity_e_travel_add layout: a button, a PromptView, a
 * SelectorLayout, an IDTicketNoLayout and the included toolbar binding. It also holds two bindable
 * values, a Boolean showEmpty and a ToolbarModel. Callers get an instance through the static
 * inflate and bind factories, which pass the layout resource to the data binding library. The
 * concrete subclass supplies the fields and implements both setters.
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

import com.talrarix.base.common.layout.IDTicketNoLayout;
import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.common.layout.SelectorLayout;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityETravelAddBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetTrip;

  @NonNull
  public final PromptView promptView;

  @NonNull
  public final SelectorLayout slVoucherType;

  @NonNull
  public final IDTicketNoLayout tlVoucherNumber;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  /**
   * A boxed Boolean, so it can hold null. getShowEmpty returns whatever was last set, null
   * included.
   */
  @Bindable
  protected Boolean mShowEmpty;

  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * The views arrive in the order the library mapped them. toolbar is a child binding rather than
   * a View.
   */
  protected ActivityETravelAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetTrip, PromptView promptView, SelectorLayout slVoucherType,
      IDTicketNoLayout tlVoucherNumber, LayoutEToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetTrip = btnGetTrip;
    this.promptView = promptView;
    this.slVoucherType = slVoucherType;
    this.tlVoucherNumber = tlVoucherNumber;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, like setToolbarModel, so the implementation decides how a new value is stored and
   * bound.
   */
  public abstract void setShowEmpty(@Nullable Boolean showEmpty);

  @Nullable
  public Boolean getShowEmpty() {
    return mShowEmpty;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityETravelAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityETravelAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the activity_e_travel_add resource. When attachToRoot is true, the inflated tree is
    // also added to root.
    return ViewDataBinding.<ActivityETravelAddBinding>inflateInternal(inflater, R.layout.activity_e_travel_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityETravelAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityETravelAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters from a parent are not applied.
    return ViewDataBinding.<ActivityETravelAddBinding>inflateInternal(inflater, R.layout.activity_e_travel_add, null, false, component);
  }

  public static ActivityETravelAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityETravelAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this same layout.
    return (ActivityETravelAddBinding)bind(component, view, R.layout.activity_e_travel_add);
  }
}
