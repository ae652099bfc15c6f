/*
 * Gives typed access to the contact edit screen's save button, its email, phone and user name
 * fields, its delete and name labels and the included toolbar binding. It also holds a toolbar
 * model that a subclass stores through setToolbarModel. Every static bind and inflate overload
 * ends in the base class's bind or inflateInternal for the contact edit layout. DataBindingUtil's
 * default component is filled in where none is passed.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.layout.EmailLayout;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;
import com.talrarix.elder.common.layout.EPhoneLayout;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityECommoninfoContactsEditBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EmailLayout ilEmailAddress;

  @NonNull
  public final EPhoneLayout ilPhone;

  @NonNull
  public final TextLayout ilUserName;

  /**
   * Read by getToolbarModel; the subclass stores it when setToolbarModel runs.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * This is a binding rather than a view, so the toolbar's own variables can be set from this
   * screen's binding.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNamePersonal;

  /**
   * Each view argument is stored as is in a final field, so the subclass must supply them in this
   * exact order. _localFieldCount goes to the base class as the number of observed fields.
   */
  protected ActivityECommoninfoContactsEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EmailLayout ilEmailAddress, EPhoneLayout ilPhone,
      TextLayout ilUserName, LayoutEToolbarBinding toolbar, TextView tvDelete,
      TextView tvNamePersonal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.ilEmailAddress = ilEmailAddress;
    this.ilPhone = ilPhone;
    this.ilUserName = ilUserName;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvNamePersonal = tvNamePersonal;
  }

  /**
   * Abstract because setting the model must also mark the binding dirty and schedule a rebind,
   * which the subclass does.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

public static ActivityECommoninfoContactsEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @Deprecated
  public static ActivityECommoninfoContactsEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which layout the view belongs to; the cast narrows the
    // result to this type.
    return (ActivityECommoninfoContactsEditBinding)bind(component, view, R.layout.activity_e_commoninfo_contacts_edit);
  }

  @NonNull
  public static ActivityECommoninfoContactsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityECommoninfoContactsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityECommoninfoContactsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityECommoninfoContactsEditBinding)inflateInternal(inflater, R.layout.activity_e_commoninfo_contacts_edit, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityECommoninfoContactsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the new tree is added to it.
    return (ActivityECommoninfoContactsEditBinding)inflateInternal(inflater, R.layout.activity_e_commoninfo_contacts_edit, root, attachToRoot, component);
  }
}
