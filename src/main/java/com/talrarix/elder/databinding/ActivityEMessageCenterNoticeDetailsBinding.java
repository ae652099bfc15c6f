/*
 * Gives typed access to the activity_e_message_center_notice_details layout, which holds a WebView
 * and an included toolbar binding. It also holds a bindable toolbar model that the subclass pushes
 * into that toolbar. The inflate and bind factories share one layout id, and the overloads without
 * a component use the default from DataBindingUtil.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

/**
 * Binding for the activity_e_message_center_notice_details layout.
 */
public abstract class ActivityEMessageCenterNoticeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * The subclass passes the toolbar binding it took from slot 1 and the WebView from slot 2 of the
   * mapped array.
   */
  protected ActivityEMessageCenterNoticeDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutEToolbarBinding toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  /**
   * Implemented by the subclass, which also flags a rebind; assigning mToolbarModel directly would
   * skip that step.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityEMessageCenterNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEMessageCenterNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEMessageCenterNoticeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEMessageCenterNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; when it is false, root is
    // used only to build the layout parameters.
    return ViewDataBinding.<ActivityEMessageCenterNoticeDetailsBinding>inflateInternal(inflater, R.layout.activity_e_message_center_notice_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEMessageCenterNoticeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEMessageCenterNoticeDetailsBinding>inflateInternal(inflater, R.layout.activity_e_message_center_notice_details, null, false, component);
  }

  @Deprecated
  public static ActivityEMessageCenterNoticeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout id.
    return (ActivityEMessageCenterNoticeDetailsBinding)bind(component, view, R.layout.activity_e_message_center_notice_details);
  }
}
