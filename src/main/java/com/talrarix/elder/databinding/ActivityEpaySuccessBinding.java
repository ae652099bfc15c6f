/*
 * Declares the binding surface of the activity_epay_success layout: eight non-null view fields set
 * once by the constructor, a nullable bindable toolbar model whose setter a subclass supplies, and
 * static factories. Each overload without a component passes DataBindingUtil.getDefaultComponent()
 * on, and all of them end in ViewDataBinding calls carrying R.layout.activity_epay_success.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityEpaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOrderDetail;

  @NonNull
  public final LinearLayout llBookserviceInfo;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvBookingSuccess;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final MarqueeTextView tvOrderTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final MarqueeTextView tvPriceTitle;

  /**
   * Written only by the subclass setter; getToolbarModel returns null until a model is given.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * _localFieldCount is how many fields the subclass observes; it is passed straight to
   * ViewDataBinding.
   */
  protected ActivityEpaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOrderDetail, LinearLayout llBookserviceInfo, LayoutEToolbarBinding toolbar,
      TextView tvBookingSuccess, TextView tvOrderNo, MarqueeTextView tvOrderTitle, TextView tvPrice,
      MarqueeTextView tvPriceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrderDetail = btnOrderDetail;
    this.llBookserviceInfo = llBookserviceInfo;
    this.toolbar = toolbar;
    this.tvBookingSuccess = tvBookingSuccess;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTitle = tvOrderTitle;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
  }

  /**
   * In ActivityEpaySuccessBindingImpl this stores the value, sets a dirty bit and requests a
   * rebind; null is accepted.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityEpaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot false, root only
   * supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityEpaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEpaySuccessBinding>inflateInternal(inflater, R.layout.activity_epay_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEpaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the returned root is not in any hierarchy
   * yet.
   */
  @NonNull
  @Deprecated
  public static ActivityEpaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEpaySuccessBinding>inflateInternal(inflater, R.layout.activity_epay_success, null, false, component);
  }

  public static ActivityEpaySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from activity_epay_success, the layout id
   * passed here.
   */
  @Deprecated
  public static ActivityEpaySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEpaySuccessBinding)bind(component, view, R.layout.activity_epay_success);
  }
}
