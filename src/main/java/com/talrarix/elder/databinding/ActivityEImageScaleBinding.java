/*
 * Binds the activity_e_image_scale layout, exposing its PhotoView as ivShow together with a
 * bindable toolbar model. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap an existing view, and the short forms
 * supply DataBindingUtil's default component. The subclass implements setToolbarModel.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.photoview.PhotoView;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityEImageScaleBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView ivShow;

  /**
   * Returned by getToolbarModel; null until setToolbarModel stores a value.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * Only ivShow is passed up; the included toolbar is held privately by the subclass, not as a
   * public field here.
   */
  protected ActivityEImageScaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView ivShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShow = ivShow;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityEImageScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component registered in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEImageScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEImageScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_e_image_scale under root, adding it there only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityEImageScaleBinding>inflateInternal(inflater, R.layout.activity_e_image_scale, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEImageScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflated root gets no layout params from a parent.
    return ViewDataBinding.<ActivityEImageScaleBinding>inflateInternal(inflater, R.layout.activity_e_image_scale, null, false, component);
  }

  public static ActivityEImageScaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEImageScaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_e_image_scale.
    return (ActivityEImageScaleBinding)bind(component, view, R.layout.activity_e_image_scale);
  }
}
