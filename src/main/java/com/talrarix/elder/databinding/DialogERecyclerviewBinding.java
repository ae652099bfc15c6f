/*
 * Abstract binding for a dialog layout holding a close ImageView, a title TextView and a
 * RecyclerView, with static factories that inflate R.layout.dialog_e_recyclerview or wrap an
 * already inflated view. Overloads without a component supply DataBindingUtil's default one and
 * delegate to the deprecated overloads, which hand off to the data binding library to build the
 * concrete binding.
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

public abstract class DialogERecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses construct it; the three views arrive already resolved from the inflated tree
   * and stay fixed.
   */
  protected DialogERecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCloseDialog, RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCloseDialog = ivCloseDialog;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogERecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogERecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, attachToRoot has no effect and the view is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogERecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogERecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogERecyclerviewBinding>inflateInternal(inflater, R.layout.dialog_e_recyclerview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogERecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without parent layout params; the caller attaches getRoot() itself.
    return ViewDataBinding.<DialogERecyclerviewBinding>inflateInternal(inflater, R.layout.dialog_e_recyclerview, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogERecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogERecyclerviewBinding)bind(component, view, R.layout.dialog_e_recyclerview);
  }
}
