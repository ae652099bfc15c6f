/*
 * Declares the typed view handles and the bindable ToolbarModel for the flight-list screen, plus
 * static factories that inflate that layout or attach to a view already inflated from it. Every
 * factory resolves to the activity_e_ticketflight layout through the library, and uses
 * DataBindingUtil's default component when none is passed. The fields are final and set once in
 * the constructor; a subclass supplies setToolbarModel and the rebind logic.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.common.ui.status.EmptyView;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityETicketflightBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout layoutAppbar;

  /**
   * This is a binding for the included bottom layout rather than a view. The concrete subclass
   * observes it as a local field and runs its bindings after the toolbar's.
   */
  @NonNull
  public final LayoutEBottomFlightBinding layoutBootom;

  @NonNull
  public final LinearLayout llGoFlightInfo;

  @NonNull
  public final RecyclerView recyclerviewFlight;

  @NonNull
  public final RecyclerView recycleviewCalendar;

  /**
   * The included toolbar's binding; the screen's ToolbarModel is forwarded to it during a binding
   * pass.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvBackDateInfo;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final EmptyView tvEmptyFlight;

  @NonNull
  public final TextView tvFlightTip;

  @NonNull
  public final TextView tvStarttimeTitle;

  @NonNull
  public final TextView tvTotalpriceTitle;

  /**
   * Read by getToolbarModel and written by the subclass setter, which also raises the change
   * notification for this property.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The concrete subclass passes
   * 2, one per included binding.
   */
  protected ActivityETicketflightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, AppBarLayout layoutAppbar,
      LayoutEBottomFlightBinding layoutBootom, LinearLayout llGoFlightInfo,
      RecyclerView recyclerviewFlight, RecyclerView recycleviewCalendar,
      LayoutEToolbarBinding toolbar, TextView tvBackDateInfo, TextView tvCalendar,
      EmptyView tvEmptyFlight, TextView tvFlightTip, TextView tvStarttimeTitle,
      TextView tvTotalpriceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.layoutAppbar = layoutAppbar;
    this.layoutBootom = layoutBootom;
    this.llGoFlightInfo = llGoFlightInfo;
    this.recyclerviewFlight = recyclerviewFlight;
    this.recycleviewCalendar = recycleviewCalendar;
    this.toolbar = toolbar;
    this.tvBackDateInfo = tvBackDateInfo;
    this.tvCalendar = tvCalendar;
    this.tvEmptyFlight = tvEmptyFlight;
    this.tvFlightTip = tvFlightTip;
    this.tvStarttimeTitle = tvStarttimeTitle;
    this.tvTotalpriceTitle = tvTotalpriceTitle;
  }

  /**
   * The model reaches the toolbar only on the next binding pass, not inside this call.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the returned root view is not
   * added to it.
   */
  @NonNull
  public static ActivityETicketflightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityETicketflightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from this layout, since the result is cast to this type.
   */
  public static ActivityETicketflightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityETicketflightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityETicketflightBinding>inflateInternal(inflater, R.layout.activity_e_ticketflight, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityETicketflightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityETicketflightBinding>inflateInternal(inflater, R.layout.activity_e_ticketflight, null, false, component);
  }

  @Deprecated
  public static ActivityETicketflightBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityETicketflightBinding)bind(component, view, R.layout.activity_e_ticketflight);
  }
}
