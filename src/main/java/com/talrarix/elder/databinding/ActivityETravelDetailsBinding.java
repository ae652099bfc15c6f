/*
 * Gives typed access to the views of the activity_e_travel_details layout as final fields, set
 * once in the constructor and never reassigned. These are nine ETravel layout sections, a
 * NestedScrollView, a FrameLayout, two LinearLayouts, an XMarqueeView and the included toolbar
 * binding. It also carries one bindable ToolbarModel. Callers get an instance from the static
 * inflate or bind factories, which give the layout resource to the data binding library and return
 * the binding that matches it. The short overloads supply the default binding component to the
 * ones that take an explicit component, and a concrete subclass fills the fields and implements
 * setToolbarModel.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.widget.marquee.XMarqueeView;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;
import com.talrarix.elder.travel.view.ETravelFlightDetailsLayout;
import com.talrarix.elder.travel.view.ETravelFlightEnjoyLayout;
import com.talrarix.elder.travel.view.ETravelFlightInfoLayout;
import com.talrarix.elder.travel.view.ETravelFlightStatusLayout;
import com.talrarix.elder.travel.view.ETravelFlightTransitLayout;
import com.talrarix.elder.travel.view.ETravelPlaneInfoLayout;
import com.talrarix.elder.travel.view.ETravelPreFlightLayout;
import com.talrarix.elder.travel.view.ETravelProgramLayout;
import com.talrarix.elder.travel.view.ETravelWaitingCounterLayout;

public abstract class ActivityETravelDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ETravelFlightDetailsLayout clFlightDetails;

  @NonNull
  public final ETravelFlightInfoLayout clFlightInfo;

  @NonNull
  public final ETravelFlightStatusLayout clFlightStatus;

  @NonNull
  public final ETravelFlightTransitLayout clFlightTransit;

  @NonNull
  public final ETravelPlaneInfoLayout clPlaneInfo;

  @NonNull
  public final ETravelPreFlightLayout clPreFlight;

  @NonNull
  public final ETravelProgramLayout clProgram;

  @NonNull
  public final ETravelFlightEnjoyLayout clTravelEnjoy;

  @NonNull
  public final ETravelWaitingCounterLayout clWaitingCounter;

  /**
   * A NestedScrollView, so content placed inside it scrolls vertically.
   */
  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNotice;

  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * A binding for an included layout, not a View. Its own views and variables are reached through
   * this object.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final XMarqueeView xMarqueeView;

  /**
   * The parameters arrive in alphabetical order of the field names, not in layout order, so each
   * argument must match its field by name when this signature changes.
   */
  protected ActivityETravelDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ETravelFlightDetailsLayout clFlightDetails,
      ETravelFlightInfoLayout clFlightInfo, ETravelFlightStatusLayout clFlightStatus,
      ETravelFlightTransitLayout clFlightTransit, ETravelPlaneInfoLayout clPlaneInfo,
      ETravelPreFlightLayout clPreFlight, ETravelProgramLayout clProgram,
      ETravelFlightEnjoyLayout clTravelEnjoy, ETravelWaitingCounterLayout clWaitingCounter,
      NestedScrollView contentView, FrameLayout frameLayout, LinearLayout llContent,
      LinearLayout llNotice, LayoutEToolbarBinding toolbar, XMarqueeView xMarqueeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFlightDetails = clFlightDetails;
    this.clFlightInfo = clFlightInfo;
    this.clFlightStatus = clFlightStatus;
    this.clFlightTransit = clFlightTransit;
    this.clPlaneInfo = clPlaneInfo;
    this.clPreFlight = clPreFlight;
    this.clProgram = clProgram;
    this.clTravelEnjoy = clTravelEnjoy;
    this.clWaitingCounter = clWaitingCounter;
    this.contentView = contentView;
    this.frameLayout = frameLayout;
    this.llContent = llContent;
    this.llNotice = llNotice;
    this.toolbar = toolbar;
    this.xMarqueeView = xMarqueeView;
  }

  /**
   * Abstract so the implementation can record the change and schedule a rebind. getToolbarModel
   * only returns the stored field and can return null.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityETravelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The component overloads below are marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityETravelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_e_travel_details. With attachToRoot false, root only
    // provides layout parameters.
    return ViewDataBinding.<ActivityETravelDetailsBinding>inflateInternal(inflater, R.layout.activity_e_travel_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityETravelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityETravelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied to the root.
    return ViewDataBinding.<ActivityETravelDetailsBinding>inflateInternal(inflater, R.layout.activity_e_travel_details, null, false, component);
  }

  public static ActivityETravelDetailsBinding bind(@NonNull View view) {
    // Binds an existing view tree instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityETravelDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_e_travel_details, because the binding
    // class is chosen by layout id.
    return (ActivityETravelDetailsBinding)bind(component, view, R.layout.activity_e_travel_details);
  }
}
