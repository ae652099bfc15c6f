/*
 * Abstract binding for the phone-area dialog. It exposes the toolbar and search bar as nested
 * bindings, two RecyclerViews, a SideIndexBar with its overlay TextView, the search content
 * container, and one bindable ToolbarModel variable. Static factories inflate
 * R.layout.dialog_e_phonearea or wrap an existing view, and the short overloads pass
 * DataBindingUtil's default component to the deprecated ones. getToolbarModel reads the model
 * directly, while writing it is left to the subclass, which marks the binding dirty and forwards
 * the model to the toolbar.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talrarix.elder.common.ui.view.library.SideIndexBar;

public abstract class DialogEPhoneareaBinding extends ViewDataBinding {
  @NonNull
  public final LayoutESearchViewBinding layoutSearch;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewSearch;

  @NonNull
  public final RelativeLayout rlSearchContent;

  @NonNull
  public final SideIndexBar slideIndexBar;

  /**
   * A nested binding rather than a view; the subclass invalidates it, gives it the lifecycle owner
   * and executes its bindings together with this one.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvOverlay;

  /**
   * Assigned only through setToolbarModel in the subclass and null until then; a null model is
   * still passed on to the toolbar on the next full pass.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  protected DialogEPhoneareaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutESearchViewBinding layoutSearch, RecyclerView recyclerview,
      RecyclerView recyclerviewSearch, RelativeLayout rlSearchContent, SideIndexBar slideIndexBar,
      LayoutEToolbarBinding toolbar, TextView tvOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSearch = layoutSearch;
    this.recyclerview = recyclerview;
    this.recyclerviewSearch = recyclerviewSearch;
    this.rlSearchContent = rlSearchContent;
    this.slideIndexBar = slideIndexBar;
    this.toolbar = toolbar;
    this.tvOverlay = tvOverlay;
  }

  @NonNull
  public static DialogEPhoneareaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEPhoneareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEPhoneareaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  /**
   * Implementations must store the value in mToolbarModel, since getToolbarModel reads that field
   * directly.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Deprecated
  @NonNull
  public static DialogEPhoneareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEPhoneareaBinding>inflateInternal(inflater, R.layout.dialog_e_phonearea, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogEPhoneareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller adds getRoot() to its container.
    return ViewDataBinding.<DialogEPhoneareaBinding>inflateInternal(inflater, R.layout.dialog_e_phonearea, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogEPhoneareaBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEPhoneareaBinding)bind(component, view, R.layout.dialog_e_phonearea);
  }
}
