/*
 * Gives typed access to the fragment_e_airport layout through the data binding library. It holds
 * plain views, such as two RecyclerViews, a RadioGroup with two buttons and a SideIndexBar. It
 * also holds nested bindings for an included search layout and an included toolbar, plus a
 * bindable ToolbarModel variable. setToolbarModel is abstract, so storing the model and scheduling
 * a rebind are left to the concrete subclass. The static factories resolve the default component
 * and end in ViewDataBinding's bind or inflateInternal with this layout's id.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;
import com.talrarix.elder.common.ui.view.library.SideIndexBar;

public abstract class FragmentEAirportBinding extends ViewDataBinding {
  /**
   * Holds the nested binding for the included search layout rather than a View; its own fields
   * give access to that layout's views.
   */
  @NonNull
  public final LayoutESearchViewBinding layoutSearch;

  @NonNull
  public final RadioButton rbChina;

  @NonNull
  public final RadioButton rbOver;

  @NonNull
  public final RecyclerView recyclerviewAirport;

  @NonNull
  public final RecyclerView recyclerviewSearch;

  @NonNull
  public final RadioGroup rgCityType;

  @NonNull
  public final RelativeLayout rlSearchContent;

  @NonNull
  public final SideIndexBar slideIndexBar;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvOverlay;

  /**
   * The subclass's setToolbarModel writes this field. It stays null until a model is set, and
   * getToolbarModel returns it as-is.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * A concrete subclass casts the views and nested bindings and passes them in with the count of
   * fields it observes.
   */
  protected FragmentEAirportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutESearchViewBinding layoutSearch, RadioButton rbChina, RadioButton rbOver,
      RecyclerView recyclerviewAirport, RecyclerView recyclerviewSearch, RadioGroup rgCityType,
      RelativeLayout rlSearchContent, SideIndexBar slideIndexBar, LayoutEToolbarBinding toolbar,
      TextView tvOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSearch = layoutSearch;
    this.rbChina = rbChina;
    this.rbOver = rbOver;
    this.recyclerviewAirport = recyclerviewAirport;
    this.recyclerviewSearch = recyclerviewSearch;
    this.rgCityType = rgCityType;
    this.rlSearchContent = rlSearchContent;
    this.slideIndexBar = slideIndexBar;
    this.toolbar = toolbar;
    this.tvOverlay = tvOverlay;
  }

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  /**
   * The subclass is expected to store the model in mToolbarModel and request a rebind so the
   * included toolbar reflects it.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel model);

  /**
   * Uses DataBindingUtil's default component, the same as calling bind(view,
   * DataBindingUtil.getDefaultComponent()).
   */
  public static FragmentEAirportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEAirportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEAirportBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEAirportBinding)bind(component, view, R.layout.fragment_e_airport);
  }

  @Deprecated
  @NonNull
  public static FragmentEAirportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it when attachToRoot is true, and
    // returns the binding registered for this layout.
    return (FragmentEAirportBinding)inflateInternal(inflater, R.layout.fragment_e_airport, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEAirportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEAirportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root has no parent layout params until the
    // caller adds it somewhere.
    return (FragmentEAirportBinding)inflateInternal(inflater, R.layout.fragment_e_airport, null, false, component);
  }
}
