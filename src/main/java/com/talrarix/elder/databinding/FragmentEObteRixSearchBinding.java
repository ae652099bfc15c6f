/*
 * Declares the handles of the fragment_e_flight_dynamics_search layout: a query button, city and
 * date pickers, a flight-number entry, a history list with its two labels, two radio buttons and a
 * nested toolbar binding. It also declares the toolbar model variable. The constructor stores the
 * handles, an implementing subclass supplies setToolbarModel, and getToolbarModel reads back the
 * stored value. The public static helpers delegate to the deprecated overloads with the default
 * component, and those pass the layout resource to ViewDataBinding for inflation or for binding an
 * existing view.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.common.layout.CompanyCodeLayout;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;
import com.talrarix.elder.flight_dynamics.view.EEndCityView;
import com.talrarix.elder.flight_dynamics.view.EGoDateView;
import com.talrarix.elder.flight_dynamics.view.EStartCityView;

/**
 * Binding for the fragment_e_flight_dynamics_search layout.
 */
public abstract class FragmentEObteRixSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button btnQuery;

  @NonNull
  public final EEndCityView endCityView;

  @NonNull
  public final CompanyCodeLayout etFlightNum;

  @NonNull
  public final EGoDateView goDateView;

  @NonNull
  public final LinearLayout llFlightDynSearch;

  @NonNull
  public final RadioButton rbEObteRixLineSearch;

  @NonNull
  public final RadioButton rbEObteRixNumSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EStartCityView startCityView;

  /**
   * This is a binding for an included layout, not a plain view. Its own variables are set through
   * it, as the subclass's executeBindings does with the toolbar model.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvQryHistory;

  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * The parameter order differs from the field order, with the two radio buttons last. A
   * subclass's casts must follow this parameter list, not the field list.
   */
  protected FragmentEObteRixSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnQuery, EEndCityView endCityView,
      CompanyCodeLayout etFlightNum, EGoDateView goDateView, LinearLayout llFlightDynSearch,
      RecyclerView recyclerView, EStartCityView startCityView, LayoutEToolbarBinding toolbar,
      TextView tvClearHistory, TextView tvQryHistory, RadioButton rbEObteRixLineSearch,
      RadioButton rbEObteRixNumSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQuery = btnQuery;
    this.endCityView = endCityView;
    this.etFlightNum = etFlightNum;
    this.goDateView = goDateView;
    this.llFlightDynSearch = llFlightDynSearch;
    this.recyclerView = recyclerView;
    this.startCityView = startCityView;
    this.toolbar = toolbar;
    this.tvClearHistory = tvClearHistory;
    this.tvQryHistory = tvQryHistory;
    this.rbEObteRixLineSearch = rbEObteRixLineSearch;
    this.rbEObteRixNumSearch = rbEObteRixNumSearch;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind; the model reaches
   * the toolbar only when the bindings execute.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    // The value is read straight from the field, so it reflects a set even before the rebind that
    // applies it runs.
    return mToolbarModel;
  }

  @NonNull
  public static FragmentEObteRixSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEObteRixSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and no attach give a root that is not added to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEObteRixSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEObteRixSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource differs from the class name; both must stay paired, or the subclass's
    // casts fail.
    return ViewDataBinding.<FragmentEObteRixSearchBinding>inflateInternal(inflater, R.layout.fragment_e_flight_dynamics_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEObteRixSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEObteRixSearchBinding>inflateInternal(inflater, R.layout.fragment_e_flight_dynamics_search, null, false, component);
  }

  @Deprecated
  public static FragmentEObteRixSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose root came from fragment_e_flight_dynamics_search.
    return (FragmentEObteRixSearchBinding)bind(component, view, R.layout.fragment_e_flight_dynamics_search);
  }
}
