/*
 * Declares the view handles of the message-center fragment layout, along with static helpers that
 * inflate or bind it. Each handle is final and is set once by the constructor, which a concrete
 * subclass calls with views taken from the layout. The three public helpers fall through to the
 * deprecated overloads with the default binding component. Those overloads hand the
 * fragment_e_message_center resource to the ViewDataBinding inflate or bind machinery.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.common.widget.refresh.RefreshLayout;
import com.talrarix.elder.R;

/**
 * Binding for the fragment_e_message_center layout.
 */
public abstract class FragmentEMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSelectAll;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlOperation;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * A subclass must pass the views in exactly this parameter order. _localFieldCount tells the
   * base class how many observable fields it tracks.
   */
  protected FragmentEMessageCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgSelectAll, RecyclerView recycleView,
      RefreshLayout refreshLayout, RelativeLayout rlOperation, TextView tvDelete,
      TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelectAll = imgSelectAll;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.rlOperation = rlOperation;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
  }

  @NonNull
  public static FragmentEMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root, and the binding is returned
    // either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEMessageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id is the only link between this class and its layout; changing it breaks every
    // cast that the subclass makes.
    return ViewDataBinding.<FragmentEMessageCenterBinding>inflateInternal(inflater, R.layout.fragment_e_message_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEMessageCenterBinding>inflateInternal(inflater, R.layout.fragment_e_message_center, null, false, component);
  }

  @Deprecated
  public static FragmentEMessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_e_message_center inflation.
    return (FragmentEMessageCenterBinding)bind(component, view, R.layout.fragment_e_message_center);
  }
}
