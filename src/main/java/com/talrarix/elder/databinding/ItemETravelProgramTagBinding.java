/*
 * Wraps the item_e_travel_program_tag layout, which exposes no view fields and carries one
 * bindable title string. The parameterless inflate and bind overloads use DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those overloads hand the layout id
 * to ViewDataBinding so the library returns the concrete subclass. The only way to change what the
 * tag shows is setTitle, which a subclass implements.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

/**
 * Binding for the item_e_travel_program_tag layout.
 */
public abstract class ItemETravelProgramTagBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setTitle and returned unchanged by getTitle, so it is null
   * until a title is set.
   */
  @Bindable
  protected String mTitle;

  /**
   * Takes no view arguments because the layout's single view is held privately by the subclass.
   */
  protected ItemETravelProgramTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A subclass must store the title, set its dirty bit and request a rebind, or the tag keeps its
   * old text.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemETravelProgramTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemETravelProgramTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemETravelProgramTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemETravelProgramTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tag is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemETravelProgramTagBinding>inflateInternal(inflater, R.layout.item_e_travel_program_tag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemETravelProgramTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemETravelProgramTagBinding>inflateInternal(inflater, R.layout.item_e_travel_program_tag, null, false, component);
  }

  @Deprecated
  public static ItemETravelProgramTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_e_travel_program_tag.
    return (ItemETravelProgramTagBinding)bind(component, view, R.layout.item_e_travel_program_tag);
  }
}
