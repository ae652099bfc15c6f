/*
 * Wraps the item_e_refund_record_list_type row, which holds an ImageView and a TextView, and
 * carries one bindable string. The static inflate and bind overloads that take no component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads hand the layout
 * id to ViewDataBinding, which builds and returns the concrete subclass. setName is abstract; a
 * subclass stores the value and pushes it into the views.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

/**
 * Binding for the item_e_refund_record_list_type layout.
 */
public abstract class ItemERefundRecordListTypeBinding extends ViewDataBinding {
  /**
   * Filled from the inflated layout in the constructor and never reassigned, so it stays valid for
   * the binding's whole life.
   */
  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvName;

  /**
   * Written only by the subclass's setName; getName returns it unchanged, so it is null until a
   * name is set.
   */
  @Bindable
  protected String mName;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views arrive
   * already looked up by the subclass.
   */
  protected ItemERefundRecordListTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSelected, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelected = ivSelected;
    this.tvName = tvName;
  }

  /**
   * A subclass must store the value, mark it dirty and schedule a rebind, or the text view keeps
   * its old text.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static ItemERefundRecordListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemERefundRecordListTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemERefundRecordListTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemERefundRecordListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new row is added to root. With false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<ItemERefundRecordListTypeBinding>inflateInternal(inflater, R.layout.item_e_refund_record_list_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemERefundRecordListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemERefundRecordListTypeBinding>inflateInternal(inflater, R.layout.item_e_refund_record_list_type, null, false, component);
  }

  @Deprecated
  public static ItemERefundRecordListTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding returned for this layout id is of this type, so the view
    // must come from item_e_refund_record_list_type.
    return (ItemERefundRecordListTypeBinding)bind(component, view, R.layout.item_e_refund_record_list_type);
  }
}
