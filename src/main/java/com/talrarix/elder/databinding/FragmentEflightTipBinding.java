/*
 * Gives typed access to the buttons, scroll area and text views of the fragment_eflight_tip
 * layout, which binds no model values. The static inflate methods build an instance by inflating
 * that layout, with or without a parent, and the bind methods wrap a view already inflated from
 * it. The short overloads delegate to the forms that take an explicit binding component, passing
 * the default one.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;

public abstract class FragmentEflightTipBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvContent;

  /**
   * The title is typed as MarqueeTextView rather than TextView, so callers reach that class's
   * members directly.
   */
  @NonNull
  public final MarqueeTextView tvInfoTitle;

  /**
   * Every view reference is supplied by the caller and stays fixed for the life of the binding.
   */
  protected FragmentEflightTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, RelativeLayout rlView, NestedScrollView svContent,
      TextView tvContent, MarqueeTextView tvInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.rlView = rlView;
    this.svContent = svContent;
    this.tvContent = tvContent;
    this.tvInfoTitle = tvInfoTitle;
  }

  @NonNull
  public static FragmentEflightTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEflightTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEflightTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEflightTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEflightTipBinding>inflateInternal(inflater, R.layout.fragment_eflight_tip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEflightTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it.
    return ViewDataBinding.<FragmentEflightTipBinding>inflateInternal(inflater, R.layout.fragment_eflight_tip, null, false, component);
  }

  @Deprecated
  public static FragmentEflightTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_eflight_tip for the cast to hold.
    return (FragmentEflightTipBinding)bind(component, view, R.layout.fragment_eflight_tip);
  }
}
