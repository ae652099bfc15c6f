/*
 * Abstract binding for the activity_ewebview layout that offers only static ways to get an
 * instance. The plain inflate and bind overloads fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads, which do the work.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

/**
 * Binding for the activity_ewebview layout.
 */
public abstract class ActivityEwebviewBinding extends ViewDataBinding {
  /**
   * The local field count is how many observable fields the subclass tracks.
   */
  protected ActivityEwebviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityEwebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEwebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEwebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEwebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_ewebview into the optional parent and returns the binding
    // for the new tree.
    return ViewDataBinding.<ActivityEwebviewBinding>inflateInternal(inflater, R.layout.activity_ewebview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEwebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root.
    return ViewDataBinding.<ActivityEwebviewBinding>inflateInternal(inflater, R.layout.activity_ewebview, null, false, component);
  }

  @Deprecated
  public static ActivityEwebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout; the cast narrows the
    // general result.
    return (ActivityEwebviewBinding)bind(component, view, R.layout.activity_ewebview);
  }
}
