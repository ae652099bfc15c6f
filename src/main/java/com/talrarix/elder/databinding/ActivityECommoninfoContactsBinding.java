/*
 * Exposes the contacts screen's content frame and its included toolbar binding, plus a toolbar
 * model that the concrete subclass passes on to that toolbar. All the static bind and inflate
 * overloads end in the base class's bind or inflateInternal for the contacts layout. When no
 * component is given, they use DataBindingUtil's default component.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityECommoninfoContactsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @Bindable
  protected ToolbarModel mToolbarModel;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  /**
   * Stores the views found in the inflated tree; the subclass must pass them in this order, and
   * _localFieldCount is the number of observed fields the base class tracks.
   */
  protected ActivityECommoninfoContactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, LayoutEToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }

  /**
   * Abstract because setting the model also marks the binding dirty and schedules a rebind, which
   * is the subclass's job.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

public static ActivityECommoninfoContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @Deprecated
  public static ActivityECommoninfoContactsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which layout the view belongs to; the cast narrows the
    // result to this type.
    return (ActivityECommoninfoContactsBinding)bind(component, view, R.layout.activity_e_commoninfo_contacts);
  }

  @NonNull
  public static ActivityECommoninfoContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityECommoninfoContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityECommoninfoContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attachment, so the new root view has no parent until the
    // caller adds it.
    return (ActivityECommoninfoContactsBinding)inflateInternal(inflater, R.layout.activity_e_commoninfo_contacts, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityECommoninfoContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityECommoninfoContactsBinding)inflateInternal(inflater, R.layout.activity_e_commoninfo_contacts, root, attachToRoot, component);
  }
}
