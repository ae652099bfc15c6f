/*
 * Exposes the close icon, list and title of the dialog_e_oppcard layout as typed fields and
 * provides static inflate and bind entry points for that layout. Each overload forwards to
 * ViewDataBinding's shared helpers with R.layout.dialog_e_oppcard, the shorter forms supplying the
 * default DataBindingComponent. The fields are final and assigned once by the constructor.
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

public abstract class DialogEOppcardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses supply the found views; _localFieldCount is forwarded to ViewDataBinding for its
   * observable-field bookkeeping.
   */
  protected DialogEOppcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCloseDialog, RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseDialog = ivCloseDialog;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  /**
   * Passes DataBindingUtil's default component, which is null when none has been set.
   */
  @NonNull
  public static DialogEOppcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the view is left detached and its XML layout params go
   * unresolved.
   */
  @NonNull
  public static DialogEOppcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEOppcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the tree to root; a non-null root with false is used only for
    // layout params.
    return ViewDataBinding.<DialogEOppcardBinding>inflateInternal(inflater, R.layout.dialog_e_oppcard, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogEOppcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEOppcardBinding>inflateInternal(inflater, R.layout.dialog_e_oppcard, null, false, component);
  }

  /**
   * Works only on a view inflated from dialog_e_oppcard, because the binding is resolved by that
   * layout id.
   */
  public static DialogEOppcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEOppcardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEOppcardBinding)bind(component, view, R.layout.dialog_e_oppcard);
  }
}
