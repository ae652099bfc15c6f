/*
 * Exposes the four views of dialog_eticketbook_benefit as public final fields, including the
 * CoordinatorLayout root as layoutRoot. It also offers inflate and bind factories for that layout.
 * The short overloads look up DataBindingUtil's default component and forward to the deprecated
 * overloads, which pass R.layout.dialog_eticketbook_benefit to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;

/**
 * Binding for the dialog_eticketbook_benefit layout.
 */
public abstract class DialogEticketbookBenefitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseDialog;

  /**
   * Unlike the other fields, this is the layout's root view itself:
   * DialogEticketbookBenefitBindingImpl fills it from slot 0, the root.
   */
  @NonNull
  public final CoordinatorLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottomSheet;

  /**
   * Fields are assigned once here and never reassigned, so each reference stays tied to the view
   * tree the binding was built from.
   */
  protected DialogEticketbookBenefitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCloseDialog, CoordinatorLayout layoutRoot,
      RecyclerView recyclerView, RelativeLayout rlBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseDialog = ivCloseDialog;
    this.layoutRoot = layoutRoot;
    this.recyclerView = recyclerView;
    this.rlBottomSheet = rlBottomSheet;
  }

  @NonNull
  public static DialogEticketbookBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEticketbookBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false. The returned root is detached and must be added to
    // a container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEticketbookBenefitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEticketbookBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEticketbookBenefitBinding>inflateInternal(inflater, R.layout.dialog_eticketbook_benefit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogEticketbookBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEticketbookBenefitBinding>inflateInternal(inflater, R.layout.dialog_eticketbook_benefit, null, false, component);
  }

  @Deprecated
  public static DialogEticketbookBenefitBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEticketbookBenefitBinding)bind(component, view, R.layout.dialog_eticketbook_benefit);
  }
}
