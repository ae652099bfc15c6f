/*
 * Binding type for an editable row layout, holding five views set once in the constructor: an
 * arrow image, an underline view, a content text, an error-tip text and a title text. The inflate
 * overloads without a component take DataBindingUtil's default one and then call inflateInternal
 * with layout_eedittext_click. The bind overloads send a view that is already inflated through the
 * library's bind with that layout id and cast the result.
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

import com.talrarix.base.view.EditLineBaseView;
import com.talrarix.elder.R;

public abstract class LayoutEedittextClickBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final EditLineBaseView lineEditTextBottom;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are ordered by field name, ivArrow through tvTitle, so the concrete binding must
   * pass its slot casts in this same order.
   */
  protected LayoutEedittextClickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, EditLineBaseView lineEditTextBottom, TextView textContent,
      TextView tvErrorTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.lineEditTextBottom = lineEditTextBottom;
    this.textContent = textContent;
    this.tvErrorTip = tvErrorTip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutEedittextClickBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the component overload with a null parent, so the result is detached from any
    // view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEedittextClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEedittextClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_eedittext_click, adds it to root only when attachToRoot is
    // true, and returns the binding built for that layout.
    return ViewDataBinding.<LayoutEedittextClickBinding>inflateInternal(inflater, R.layout.layout_eedittext_click, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEedittextClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEedittextClickBinding>inflateInternal(inflater, R.layout.layout_eedittext_click, null, false, component);
  }

  public static LayoutEedittextClickBinding bind(@NonNull View view) {
    // For a view already inflated from layout_eedittext_click, such as one inside an include; the
    // cast in the next overload assumes that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEedittextClickBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEedittextClickBinding)bind(component, view, R.layout.layout_eedittext_click);
  }
}
