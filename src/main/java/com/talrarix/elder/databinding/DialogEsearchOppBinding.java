/*
 * Typed view handles for the dialog_esearch_opp data-binding layout, whose only variable is a
 * ToolbarModel. Every static inflate and bind overload ends in ViewDataBinding's inflateInternal
 * or bind with this layout's resource id and casts the result, so the concrete subclass comes from
 * the data-binding mapper. Callers read the public view fields and push a model through
 * setToolbarModel, which the subclass forwards to the included toolbar binding.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class DialogEsearchOppBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchPassenger;

  @NonNull
  public final ImageView ivClearData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearchPassenger;

  /**
   * Holds the binding of the included toolbar layout rather than a plain view, so its variables
   * and pending bindings are reached through it.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View viewMatch;

  /**
   * Backing store for the layout variable. Subclasses assign it in setToolbarModel, and
   * getToolbarModel returns it unchanged, or null until it is set.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * Receives views already located by the subclass. _localFieldCount sizes the parent's table of
   * observed fields.
   */
  protected DialogEsearchOppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchPassenger, ImageView ivClearData, RecyclerView recyclerView,
      RelativeLayout rlSearchPassenger, LayoutEToolbarBinding toolbar, TextView tvSearch,
      View viewMatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchPassenger = etSearchPassenger;
    this.ivClearData = ivClearData;
    this.recyclerView = recyclerView;
    this.rlSearchPassenger = rlSearchPassenger;
    this.toolbar = toolbar;
    this.tvSearch = tvSearch;
    this.viewMatch = viewMatch;
  }

  @Deprecated
  public static DialogEsearchOppBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogEsearchOppBinding)bind(component, view, R.layout.dialog_esearch_opp);
  }

  @Deprecated
  @NonNull
  public static DialogEsearchOppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    return (DialogEsearchOppBinding)inflateInternal(inflater, R.layout.dialog_esearch_opp, viewGroup, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogEsearchOppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogEsearchOppBinding)inflateInternal(inflater, R.layout.dialog_esearch_opp, null, false, component);
  }

  /**
   * Uses the app-wide default binding component, then delegates to the overload with a null parent
   * that inflates unattached.
   */
  @NonNull
  public static DialogEsearchOppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEsearchOppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shortcut that passes the default component to the deprecated two-argument bind.
   */
  public static DialogEsearchOppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The generated subclass implements this by storing the model, marking it dirty and scheduling a
   * rebind.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }
}
