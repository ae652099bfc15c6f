/*
 * Declares the data-binding holder for the dialog_efinger_print layout, exposing three text views:
 * cancel, title and message. The single-view bind and the inflate overloads without a component
 * forward to the deprecated versions with DataBindingUtil's default component. Those versions call
 * ViewDataBinding's bind or inflateInternal with this layout id and cast the result, so the
 * framework chooses the concrete instance.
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

import com.talrarix.elder.R;

public abstract class DialogEfingerPrintBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvMsginfo;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  protected DialogEfingerPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvInfoTitle, TextView tvMsginfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvInfoTitle = tvInfoTitle;
    this.tvMsginfo = tvMsginfo;
  }

  public static DialogEfingerPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEfingerPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEfingerPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to a subclass of this type.
    return (DialogEfingerPrintBinding)bind(component, view, R.layout.dialog_efinger_print);
  }

  @Deprecated
  @NonNull
  public static DialogEfingerPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogEfingerPrintBinding)inflateInternal(inflater, R.layout.dialog_efinger_print, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and detached; the caller must add the root to a container.
   */
  @NonNull
  public static DialogEfingerPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEfingerPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogEfingerPrintBinding)inflateInternal(inflater, R.layout.dialog_efinger_print, null, false, component);
  }
}
