/*
 * Holds the views of the network program layout (a banner pager, an icon, a recycler and four text
 * views) plus a bindable program model that a subclass turns into view text. Every static inflate
 * and bind overload ends in a library call keyed by this layout's id. Overloads without a
 * component pass the library's default binding component. Subclasses implement setProgramModel,
 * which must store the model and schedule a rebind.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.travel.TravelPlaneModel;

public abstract class LayoutENetworkProgramBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager bannerViewPager;

  @NonNull
  public final ImageView ivNpQuestion;

  @NonNull
  public final RecyclerView recyclerNpView;

  @NonNull
  public final TextView tvNpDesc;

  @NonNull
  public final TextView tvNpName;

  @NonNull
  public final TextView tvProgramTitle;

  @NonNull
  public final TextView tvUnfold;

  /**
   * Written by the subclass setter; getProgramModel returns whatever was last set, which may be
   * null.
   */
  @Bindable
  protected TravelPlaneModel.ProgramModel mProgramModel;

  /**
   * The order of view parameters is fixed; a subclass must pass each view in this slot order,
   * because the types are checked only by the subclass's casts.
   */
  protected LayoutENetworkProgramBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager bannerViewPager, ImageView ivNpQuestion, RecyclerView recyclerNpView,
      TextView tvNpDesc, TextView tvNpName, TextView tvProgramTitle, TextView tvUnfold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerViewPager = bannerViewPager;
    this.ivNpQuestion = ivNpQuestion;
    this.recyclerNpView = recyclerNpView;
    this.tvNpDesc = tvNpDesc;
    this.tvNpName = tvNpName;
    this.tvProgramTitle = tvProgramTitle;
    this.tvUnfold = tvUnfold;
  }

  public abstract void setProgramModel(@Nullable TravelPlaneModel.ProgramModel programModel);

  @Nullable
  public TravelPlaneModel.ProgramModel getProgramModel() {
    return mProgramModel;
  }

  @NonNull
  public static LayoutENetworkProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutENetworkProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutENetworkProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding tied to this layout id,
    // attaching it to root only when attachToRoot is true, which then needs a non-null root.
    return ViewDataBinding.<LayoutENetworkProgramBinding>inflateInternal(inflater, R.layout.layout_e_network_program, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutENetworkProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutENetworkProgramBinding>inflateInternal(inflater, R.layout.layout_e_network_program, null, false, component);
  }

  public static LayoutENetworkProgramBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutENetworkProgramBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding by the view's layout id; the cast assumes that binding belongs
    // to this layout.
    return (LayoutENetworkProgramBinding)bind(component, view, R.layout.layout_e_network_program);
  }
}
