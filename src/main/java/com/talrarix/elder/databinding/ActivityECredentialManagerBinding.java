/*
 * Holds typed references to the credential manager screen's add button, list and included toolbar
 * binding, along with the toolbar model, and provides static factories for the
 * activity_e_credential_manager layout. Overloads without a component argument pass
 * DataBindingUtil's default component to deprecated versions that hand the layout id to
 * ViewDataBinding. ActivityECredentialManagerBindingImpl implements setToolbarModel and the
 * rebinding.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

/**
 * Binding for the activity_e_credential_manager layout.
 */
public abstract class ActivityECredentialManagerBinding extends ViewDataBinding {
  @NonNull
  public final Button btAddCertificate;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The included toolbar's own binding; the toolbar model held here is pushed into it during a
   * rebind.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  /**
   * Set only through the subclass's setToolbarModel, which also marks it for the next rebind.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 1, for
   * the toolbar binding.
   */
  protected ActivityECredentialManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btAddCertificate, RecyclerView recyclerView,
      LayoutEToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddCertificate = btAddCertificate;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  /**
   * Null until setToolbarModel has been called; afterwards it returns the last value passed.
   */
  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  /**
   * attachToRoot false uses root only for layout parameters; the caller adds the returned view.
   */
  @NonNull
  public static ActivityECredentialManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root view gets no container layout parameters.
   */
  @NonNull
  public static ActivityECredentialManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the binding around a view already inflated from this layout rather than inflating a new
   * one.
   */
  public static ActivityECredentialManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Supplies this layout's id so the base class inflates it and returns the matching binding.
   */
  @Deprecated
  @NonNull
  public static ActivityECredentialManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityECredentialManagerBinding>inflateInternal(inflater, R.layout.activity_e_credential_manager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityECredentialManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityECredentialManagerBinding>inflateInternal(inflater, R.layout.activity_e_credential_manager, null, false, component);
  }

  @Deprecated
  public static ActivityECredentialManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so the cast narrows it to this layout's
    // binding.
    return (ActivityECredentialManagerBinding)bind(component, view, R.layout.activity_e_credential_manager);
  }
}
