/*
 * Declares typed handles for the ticket query screen: trip-type radio buttons, start and end city
 * views, go and back date views, a query button and the included toolbar, plus the bindable
 * ToolbarModel. Static factories inflate activity_e_ticketqry or attach to a view already inflated
 * from it. All of them go through the library and use DataBindingUtil's default component when
 * none is given. The fields are final and set once in the constructor.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;
import com.talrarix.elder.ticketbook.view.EBackDateView;
import com.talrarix.elder.ticketbook.view.EEndCityView;
import com.talrarix.elder.ticketbook.view.EGoDateView;
import com.talrarix.elder.ticketbook.view.EStartCityView;

public abstract class ActivityETicketqryBinding extends ViewDataBinding {
  @NonNull
  public final EBackDateView backDateView;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final EEndCityView endCityView;

  @NonNull
  public final EGoDateView goDateView;

  @NonNull
  public final RadioButton rbGoback;

  @NonNull
  public final RadioButton rbSingle;

  @NonNull
  public final RadioGroup rgTrip;

  @NonNull
  public final EStartCityView startCityView;

  /**
   * Binding of the included toolbar; a subclass pushes mToolbarModel into it during a binding
   * pass.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  /**
   * Exposed through getToolbarModel, and null until a model is set.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * The subclass passes 1 as _localFieldCount, because the toolbar is its only observed field.
   */
  protected ActivityETicketqryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EBackDateView backDateView, Button btnQuery, EEndCityView endCityView,
      EGoDateView goDateView, RadioButton rbGoback, RadioButton rbSingle, RadioGroup rgTrip,
      EStartCityView startCityView, LayoutEToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backDateView = backDateView;
    this.btnQuery = btnQuery;
    this.endCityView = endCityView;
    this.goDateView = goDateView;
    this.rbGoback = rbGoback;
    this.rbSingle = rbSingle;
    this.rgTrip = rgTrip;
    this.startCityView = startCityView;
    this.toolbar = toolbar;
  }

  /**
   * Implementations mark the model dirty and schedule a rebind rather than updating views at once.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityETicketqryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works like passing a null root with attachToRoot false: the view gets no parent and no layout
   * params from one.
   */
  @NonNull
  public static ActivityETicketqryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout for the cast in the component overload to hold.
   */
  public static ActivityETicketqryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityETicketqryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityETicketqryBinding>inflateInternal(inflater, R.layout.activity_e_ticketqry, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityETicketqryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityETicketqryBinding>inflateInternal(inflater, R.layout.activity_e_ticketqry, null, false, component);
  }

  @Deprecated
  public static ActivityETicketqryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityETicketqryBinding)bind(component, view, R.layout.activity_e_ticketqry);
  }
}
