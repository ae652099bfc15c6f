/*
 * Holds typed references to the views of the activity_e_identity layout (a button, an empty-state
 * view, a text layout and an included toolbar binding) plus a bindable toolbar model. The static
 * inflate overloads build that layout through ViewDataBinding.inflateInternal. The bind overloads
 * attach to a view already inflated from it, and the overloads without a component pass
 * DataBindingUtil's default component. A concrete subclass supplies setToolbarModel and the
 * rebinding logic.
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

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.ui.status.EmptyView;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityEIdentityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddId;

  @NonNull
  public final EmptyView llEmpty;

  @NonNull
  public final TextLayout tlPhoneVerification;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  /**
   * Set through the subclass's setToolbarModel; getToolbarModel returns null until a model has
   * been set.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * Receives views the subclass has already resolved; _localFieldCount is the number of observed
   * local fields handed on to ViewDataBinding.
   */
  protected ActivityEIdentityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddId, EmptyView llEmpty, TextLayout tlPhoneVerification,
      LayoutEToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddId = btnAddId;
    this.llEmpty = llEmpty;
    this.tlPhoneVerification = tlPhoneVerification;
    this.toolbar = toolbar;
  }

  /**
   * Each implementation decides whether storing the model also schedules a rebind.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityEIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the component registered in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_e_identity; the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityEIdentityBinding>inflateInternal(inflater, R.layout.activity_e_identity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEIdentityBinding>inflateInternal(inflater, R.layout.activity_e_identity, null, false, component);
  }

  public static ActivityEIdentityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEIdentityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_e_identity, because bind looks up
    // the binding by that layout id.
    return (ActivityEIdentityBinding)bind(component, view, R.layout.activity_e_identity);
  }
}
