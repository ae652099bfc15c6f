/*
 * Gives typed access to the six views of the dialog_e_helper layout and static ways to inflate
 * that layout or attach to a tree already built from it. All overloads route to ViewDataBinding's
 * helpers with R.layout.dialog_e_helper, the two-argument forms falling back to the default
 * DataBindingComponent. tvTip is a TextViewFixed from the shared base UI module, the rest are
 * platform widgets.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.ui.textview.TextViewFixed;
import com.talrarix.elder.R;

public abstract class DialogEHelperBinding extends ViewDataBinding {
  @NonNull
  public final Button btnKnow;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextViewFixed tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMatchParent;

  /**
   * The views arrive already resolved by a subclass; this constructor only stores them and passes
   * _localFieldCount to ViewDataBinding.
   */
  protected DialogEHelperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnKnow, ImageView ivCloseDialog, RelativeLayout layoutContent, TextViewFixed tvTip,
      TextView tvTitle, View viewMatchParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKnow = btnKnow;
    this.ivCloseDialog = ivCloseDialog;
    this.layoutContent = layoutContent;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.viewMatchParent = viewMatchParent;
  }

  /**
   * Delegates with DataBindingUtil's default component, which may be null if the app never set
   * one.
   */
  @NonNull
  public static DialogEHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the result is detached and its root layout params from XML are not
   * applied.
   */
  @NonNull
  public static DialogEHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; with a non-null root and
    // false, root only provides layout params.
    return ViewDataBinding.<DialogEHelperBinding>inflateInternal(inflater, R.layout.dialog_e_helper, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogEHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEHelperBinding>inflateInternal(inflater, R.layout.dialog_e_helper, null, false, component);
  }

  /**
   * The view must have been inflated from dialog_e_helper, because the lookup uses that layout id.
   */
  public static DialogEHelperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEHelperBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEHelperBinding)bind(component, view, R.layout.dialog_e_helper);
  }
}
