/*
 * Declares the typed view references for the flight model item layout, together with static
 * methods that inflate or bind that layout. A concrete subclass looks up the ten views and passes
 * them to the constructor, which stores them in final fields. The inflate and bind overloads
 * without a component fetch the default component and forward to the component overloads. Those
 * pass R.layout.item_e_flg_dyn_details_model to inflateInternal or bind and cast the result to
 * this type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talrarix.base.common.indicator.MagicIndicator;
import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;

public abstract class ItemEFlgDynDetailsModelBinding extends ViewDataBinding {
  @NonNull
  public final TextView iconVrDrawable;

  @NonNull
  public final View ivLine;

  @NonNull
  public final View ivLine1;

  @NonNull
  public final View linePreFlightInfo;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recFlowLayout;

  @NonNull
  public final MarqueeTextView tvBottom;

  @NonNull
  public final TextView tvFlightModelMore;

  @NonNull
  public final MarqueeTextView tvFlightModelType;

  @NonNull
  public final ViewPager viewPagerFlightDyn;

  /**
   * The view arguments must arrive in this exact order; ivLine, ivLine1 and linePreFlightInfo
   * share the plain View type, so swapping them would still compile.
   */
  protected ItemEFlgDynDetailsModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView iconVrDrawable, View ivLine, View ivLine1,
      View linePreFlightInfo, MagicIndicator magicIndicator, RecyclerView recFlowLayout,
      MarqueeTextView tvBottom, TextView tvFlightModelMore, MarqueeTextView tvFlightModelType,
      ViewPager viewPagerFlightDyn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconVrDrawable = iconVrDrawable;
    this.ivLine = ivLine;
    this.ivLine1 = ivLine1;
    this.linePreFlightInfo = linePreFlightInfo;
    this.magicIndicator = magicIndicator;
    this.recFlowLayout = recFlowLayout;
    this.tvBottom = tvBottom;
    this.tvFlightModelMore = tvFlightModelMore;
    this.tvFlightModelType = tvFlightModelType;
    this.viewPagerFlightDyn = viewPagerFlightDyn;
  }

  /**
   * When attachToRoot is false the root is used only for layout parameters. When it is true the
   * inflated view is also added to root.
   */
  @NonNull
  public static ItemEFlgDynDetailsModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root view is inflated without a container's layout parameters.
   */
  @NonNull
  public static ItemEFlgDynDetailsModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEFlgDynDetailsModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which concrete binding the runtime builds, which makes the
    // cast safe for this layout.
    return ViewDataBinding.<ItemEFlgDynDetailsModelBinding>inflateInternal(inflater, R.layout.item_e_flg_dyn_details_model, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEFlgDynDetailsModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEFlgDynDetailsModelBinding>inflateInternal(inflater, R.layout.item_e_flg_dyn_details_model, null, false, component);
  }

  /**
   * The view must come from the flight model layout for the lookup to produce this binding type.
   */
  public static ItemEFlgDynDetailsModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEFlgDynDetailsModelBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns whatever the runtime maps to this layout, cast to this abstract type.
    return (ItemEFlgDynDetailsModelBinding)bind(component, view, R.layout.item_e_flg_dyn_details_model);
  }
}
