/*
 * Binds layout_e_toolbar, exposing nine views: icon images, left and right texts, a Toolbar inside
 * a TitleBarLayout, and title and subtitle AutoLinesTextViews, with the subtitle inside a
 * LinearLayout. It also holds one bindable variable, a ToolbarModel. This class declares the model
 * setter abstract and only reads the model back, so storing it and refreshing the views is left to
 * the concrete subclass. The inflate and bind overloads all end in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.layout_e_toolbar, falling back to DataBindingUtil's
 * default component.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.layout.TitleBarLayout;
import com.talrarix.base.view.AutoLinesTextView;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class LayoutEToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeftTwo;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llToolbarSubTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TitleBarLayout toolbarLayout;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final AutoLinesTextView tvToolbarSubTitle;

  @NonNull
  public final AutoLinesTextView tvToolbarTitle;

  /**
   * This class never assigns the field; its value comes from a subclass's setToolbarModel and
   * stays null until then.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * The nine views arrive already located, in the order they are declared. _localFieldCount passes
   * straight through to ViewDataBinding.
   */
  protected LayoutEToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeftTwo, ImageView ivRight, LinearLayout llToolbarSubTitle, Toolbar toolbar,
      TitleBarLayout toolbarLayout, TextView tvLeft, TextView tvRight,
      AutoLinesTextView tvToolbarSubTitle, AutoLinesTextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeftTwo = ivLeftTwo;
    this.ivRight = ivRight;
    this.llToolbarSubTitle = llToolbarSubTitle;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvToolbarSubTitle = tvToolbarSubTitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Subclasses implement this to accept the model, and null is allowed.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    // Returns the last model stored by the subclass, or null if none has been set.
    return mToolbarModel;
  }

  @NonNull
  public static LayoutEToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the toolbar layout into root, attaching only when attachToRoot is true, and returns
    // its binding.
    return ViewDataBinding.<LayoutEToolbarBinding>inflateInternal(inflater, R.layout.layout_e_toolbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the toolbar view is returned without being attached.
    return ViewDataBinding.<LayoutEToolbarBinding>inflateInternal(inflater, R.layout.layout_e_toolbar, null, false, component);
  }

  public static LayoutEToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the toolbar binding for an existing view by this layout id; the cast narrows the
    // general return type.
    return (LayoutEToolbarBinding)bind(component, view, R.layout.layout_e_toolbar);
  }
}
