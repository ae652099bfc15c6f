/*
 * Holds the four views of dialog_epay_bank, which are a close image, a RecyclerView and two text
 * views. It also offers static factories to inflate the layout or bind a view from it. Every
 * factory ends in ViewDataBinding with R.layout.dialog_epay_bank, and the subclass sets each final
 * field once via the protected constructor.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;

/**
 * Binding for the dialog_epay_bank layout.
 */
public abstract class DialogEpayBankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBankEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must follow the casts in DialogEpayBankBindingImpl, slots 1 to 4.
   */
  protected DialogEpayBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCloseDialog, RecyclerView recyclerView, TextView tvBankEdit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseDialog = ivCloseDialog;
    this.recyclerView = recyclerView;
    this.tvBankEdit = tvBankEdit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogEpayBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEpayBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the two-argument path: no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEpayBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEpayBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_epay_bank into root when attachToRoot is true, and otherwise leaves
    // the tree detached.
    return ViewDataBinding.<DialogEpayBankBinding>inflateInternal(inflater, R.layout.dialog_epay_bank, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogEpayBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEpayBankBinding>inflateInternal(inflater, R.layout.dialog_epay_bank, null, false, component);
  }

  @Deprecated
  public static DialogEpayBankBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from another layout gives a binding of another type, and the cast throws
    // ClassCastException.
    return (DialogEpayBankBinding)bind(component, view, R.layout.dialog_epay_bank);
  }
}
