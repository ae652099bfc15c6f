/*
 * Gives typed access to the views of the dialog_etravel_tip layout through the data binding
 * library. The seven final fields, including a ViewPager, a MagicIndicator and a HalfRecyclerview,
 * are set once through the protected constructor by a concrete subclass. The static bind and
 * inflate overloads fall back to DataBindingUtil's default component and end in ViewDataBinding's
 * bind or inflateInternal with R.layout.dialog_etravel_tip.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrarix.base.common.indicator.MagicIndicator;
import com.talrarix.base.common.ui.recyclerview.HalfRecyclerview;
import com.talrarix.elder.R;

public abstract class DialogEtravelTipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final HalfRecyclerview recyclerView;

  @NonNull
  public final TextView tvDialogConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass passes the views already cast to these types, together with its observed field
   * count, which is 0 here.
   */
  protected DialogEtravelTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDialogClose, ConstraintLayout layoutContent, MagicIndicator magicIndicator,
      HalfRecyclerview recyclerView, TextView tvDialogConfirm, TextView tvTitle,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDialogClose = ivDialogClose;
    this.layoutContent = layoutContent;
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * The default component is used, matching bind(view, DataBindingUtil.getDefaultComponent()).
   */
  public static DialogEtravelTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEtravelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEtravelTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the library maps R.layout.dialog_etravel_tip to this binding class; the
    // view should be that layout's root.
    return (DialogEtravelTipBinding)bind(component, view, R.layout.dialog_etravel_tip);
  }

  @Deprecated
  @NonNull
  public static DialogEtravelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated into root and attached only if attachToRoot is true.
    return (DialogEtravelTipBinding)inflateInternal(inflater, R.layout.dialog_etravel_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEtravelTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEtravelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root without parent layout params.
    return (DialogEtravelTipBinding)inflateInternal(inflater, R.layout.dialog_etravel_tip, null, false, component);
  }
}
