/*
 * Declares the data-binding holder for the dialog_e_save_to_photo layout, exposing the content
 * container and the cancel and save-photo text views as final fields. The non-deprecated bind and
 * inflate overloads pass DataBindingUtil's default component to the deprecated overloads. Those
 * call ViewDataBinding's bind or inflateInternal with this layout id and cast the result to this
 * type, so the framework decides which concrete instance is built.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

public abstract class DialogESaveToPhotoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSavePhoto;

  /**
   * Subclasses pass views already found in the inflated tree. _localFieldCount tells the base
   * class how many observable fields it tracks.
   */
  protected DialogESaveToPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContent, TextView tvCancel, TextView tvSavePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.tvCancel = tvCancel;
    this.tvSavePhoto = tvSavePhoto;
  }

  public static DialogESaveToPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogESaveToPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogESaveToPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the concrete binding for the view; the cast relies on
    // that id resolving to a subclass of this type.
    return (DialogESaveToPhotoBinding)bind(component, view, R.layout.dialog_e_save_to_photo);
  }

  @Deprecated
  @NonNull
  public static DialogESaveToPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogESaveToPhotoBinding)inflateInternal(inflater, R.layout.dialog_e_save_to_photo, root, attachToRoot, component);
  }

  /**
   * The root is inflated with no parent and not attached, so the caller must add it to a container
   * itself.
   */
  @NonNull
  public static DialogESaveToPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogESaveToPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogESaveToPhotoBinding)inflateInternal(inflater, R.layout.dialog_e_save_to_photo, null, false, component);
  }
}
