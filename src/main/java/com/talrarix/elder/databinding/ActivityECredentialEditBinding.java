/*
 * Holds typed references to the credential edit screen's controls: two buttons, an image, an
 * upload container, a text view, four custom input layouts from the base common layout package and
 * the included toolbar binding. It also holds the toolbar model and offers static factories. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to
 * deprecated versions that give this layout's id to ViewDataBinding.
 * ActivityECredentialEditBindingImpl builds the instance and implements setToolbarModel.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.layout.IDNumberLayout;
import com.talrarix.base.common.layout.IDTypeLayout;
import com.talrarix.base.common.layout.PhoneLayout;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

/**
 * Binding for the activity_e_credential_edit layout.
 */
public abstract class ActivityECredentialEditBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReUpload;

  @NonNull
  public final Button btnSave;

  /**
   * The field types for the id, phone, name and id-type inputs are custom layout classes, so the
   * casts in the subclass depend on the layout XML declaring those exact classes.
   */
  @NonNull
  public final IDNumberLayout ilIdNumber;

  @NonNull
  public final PhoneLayout ilPhoneNumber;

  @NonNull
  public final TextLayout ilUserName;

  @NonNull
  public final ImageView ivCertificate;

  @NonNull
  public final LinearLayout llUploadIdPhoto;

  @NonNull
  public final IDTypeLayout slIdType;

  /**
   * Not a view but the binding of the included toolbar layout, which receives the toolbar model on
   * each rebind that changes it.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvCertificateAdd;

  /**
   * Written only through the subclass's setToolbarModel, which also flags it for the next rebind.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * Parameters follow the field names in alphabetical order rather than slot order; the subclass
   * maps each slot to its place, for example passing slot 1, the toolbar, as the ninth view
   * argument.
   */
  protected ActivityECredentialEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnReUpload, Button btnSave, IDNumberLayout ilIdNumber,
      PhoneLayout ilPhoneNumber, TextLayout ilUserName, ImageView ivCertificate,
      LinearLayout llUploadIdPhoto, IDTypeLayout slIdType, LayoutEToolbarBinding toolbar,
      TextView tvCertificateAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReUpload = btnReUpload;
    this.btnSave = btnSave;
    this.ilIdNumber = ilIdNumber;
    this.ilPhoneNumber = ilPhoneNumber;
    this.ilUserName = ilUserName;
    this.ivCertificate = ivCertificate;
    this.llUploadIdPhoto = llUploadIdPhoto;
    this.slIdType = slIdType;
    this.toolbar = toolbar;
    this.tvCertificateAdd = tvCertificateAdd;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  /**
   * Null until setToolbarModel is first called; afterwards it returns the last value passed.
   */
  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  /**
   * attachToRoot false means root only lends layout parameters and the caller must add the
   * returned root view.
   */
  @NonNull
  public static ActivityECredentialEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied.
   */
  @NonNull
  public static ActivityECredentialEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityECredentialEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gives the base class this layout's id so it inflates and returns the matching binding type.
   */
  @Deprecated
  @NonNull
  public static ActivityECredentialEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityECredentialEditBinding>inflateInternal(inflater, R.layout.activity_e_credential_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityECredentialEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityECredentialEditBinding>inflateInternal(inflater, R.layout.activity_e_credential_edit, null, false, component);
  }

  @Deprecated
  public static ActivityECredentialEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is typed as the general binding, hence the cast to this layout's binding.
    return (ActivityECredentialEditBinding)bind(component, view, R.layout.activity_e_credential_edit);
  }
}
