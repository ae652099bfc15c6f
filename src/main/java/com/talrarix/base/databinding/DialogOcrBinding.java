/*
 * Data-binding base class for dialog_ocr, holding as final fields a CameraX PreviewView, four
 * image views, a RadioGroup with two radio buttons and a tip text. The constructor takes these
 * views in a fixed positional order from a subclass. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with the dialog_ocr layout id, using DataBindingUtil's default
 * component when none is given. bind wraps a view that is already the root of that layout.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.R;

public abstract class DialogOcrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivOcrScreen;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final RadioButton rbC;

  @NonNull
  public final RadioButton rbP;

  @NonNull
  public final RadioGroup rgTypes;

  @NonNull
  public final TextView tvTip;

  /**
   * A CameraX PreviewView shows frames only once a camera Preview use case is given its surface
   * provider.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Views are assigned by position, so a subclass must pass them in exactly this order; swapping
   * two adjacent ImageView or RadioButton arguments would still compile but bind the wrong views.
   */
  protected DialogOcrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLight, ImageView ivOcrScreen, ImageView ivPhoto, ImageView ivTakePhoto,
      RadioButton rbC, RadioButton rbP, RadioGroup rgTypes, TextView tvTip,
      PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLight = ivLight;
    this.ivOcrScreen = ivOcrScreen;
    this.ivPhoto = ivPhoto;
    this.ivTakePhoto = ivTakePhoto;
    this.rbC = rbC;
    this.rbP = rbP;
    this.rgTypes = rgTypes;
    this.tvTip = tvTip;
    this.viewFinder = viewFinder;
  }

  @NonNull
  public static DialogOcrBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOcrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The binding class is chosen from R.layout.dialog_ocr, so the result is always a
    // DialogOcrBinding.
    return ViewDataBinding.<DialogOcrBinding>inflateInternal(inflater, R.layout.dialog_ocr, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOcrBinding>inflateInternal(inflater, R.layout.dialog_ocr, null, false, component);
  }

  public static DialogOcrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOcrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated dialog_ocr layout.
    return (DialogOcrBinding)bind(component, view, R.layout.dialog_ocr);
  }
}
