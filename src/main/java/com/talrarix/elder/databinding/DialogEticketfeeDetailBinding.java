/*
 * Gives typed access to the views of the dialog_eticketfee_detail layout, which is bound through
 * the data binding library. Twelve final fields hold the views, filled once through the protected
 * constructor by a concrete subclass. The static factories either bind an existing view tree or
 * inflate the layout. The overloads without a component pass DataBindingUtil's default component
 * to the deprecated overloads that take one, and those end in ViewDataBinding's bind or
 * inflateInternal with this layout's id.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;

public abstract class DialogEticketfeeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout llTicketInfo;

  @NonNull
  public final RelativeLayout rlEpayInfo;

  @NonNull
  public final RelativeLayout rlPayInfo;

  @NonNull
  public final NestedScrollView scContent;

  @NonNull
  public final TextView tvPayConfirm;

  @NonNull
  public final MarqueeTextView tvPayInfo;

  @NonNull
  public final TextView tvPayInfoTitle;

  @NonNull
  public final TextView tvSeeDetail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMatchParent;

  /**
   * The base class receives the binding component, root view and count of observed local fields.
   * The subclass in this package passes 0 here because it observes no fields, then hands over each
   * view it has already cast.
   */
  protected DialogEticketfeeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCloseDialog, RelativeLayout layoutContent, LinearLayout llTicketInfo,
      RelativeLayout rlEpayInfo, RelativeLayout rlPayInfo, NestedScrollView scContent,
      TextView tvPayConfirm, MarqueeTextView tvPayInfo, TextView tvPayInfoTitle, TextView tvSeeDetail,
      TextView tvTitle, View viewMatchParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseDialog = ivCloseDialog;
    this.layoutContent = layoutContent;
    this.llTicketInfo = llTicketInfo;
    this.rlEpayInfo = rlEpayInfo;
    this.rlPayInfo = rlPayInfo;
    this.scContent = scContent;
    this.tvPayConfirm = tvPayConfirm;
    this.tvPayInfo = tvPayInfo;
    this.tvPayInfoTitle = tvPayInfoTitle;
    this.tvSeeDetail = tvSeeDetail;
    this.tvTitle = tvTitle;
    this.viewMatchParent = viewMatchParent;
  }

  /**
   * Uses the default binding component, so it gives the same result as bind(view,
   * DataBindingUtil.getDefaultComponent()).
   */
  public static DialogEticketfeeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEticketfeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEticketfeeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the library returning the binding class registered for
    // R.layout.dialog_eticketfee_detail; the view passed in should be that layout's root.
    return (DialogEticketfeeDetailBinding)bind(component, view, R.layout.dialog_eticketfee_detail);
  }

  @Deprecated
  @NonNull
  public static DialogEticketfeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout into root and attaches it only when attachToRoot is true,
    // then builds the matching binding object.
    return (DialogEticketfeeDetailBinding)inflateInternal(inflater, R.layout.dialog_eticketfee_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEticketfeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEticketfeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and no
    // parent layout params are applied.
    return (DialogEticketfeeDetailBinding)inflateInternal(inflater, R.layout.dialog_eticketfee_detail, null, false, component);
  }
}
