/*
 * Declares the typed handle for layout_eticketbook_bottom: the RelativeLayout root, a TextView and
 * a MarqueeTextView, plus static inflate and bind helpers. The helpers without a component use the
 * default binding component and forward to the deprecated overloads. Those pass the layout id to
 * ViewDataBinding so the concrete subclass is built and fills the three fields.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;

/**
 * Binding for the layout_eticketbook_bottom layout.
 */
public abstract class LayoutEticketbookBottomBinding extends ViewDataBinding {
  /**
   * The concrete class fills this from slot 0, so it is the layout's root view rather than a
   * child.
   */
  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final TextView tvPayConfirm;

  /**
   * Typed as MarqueeTextView, so the layout must use that class for this id or the subclass cast
   * fails.
   */
  @NonNull
  public final MarqueeTextView tvPayInfo;

  /**
   * Receives slots 0, 1 and 2 in parameter order from the concrete class.
   */
  protected LayoutEticketbookBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout layoutBottom, TextView tvPayConfirm,
      MarqueeTextView tvPayInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottom = layoutBottom;
    this.tvPayConfirm = tvPayConfirm;
    this.tvPayInfo = tvPayInfo;
  }

  @NonNull
  public static LayoutEticketbookBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEticketbookBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutEticketbookBottomBinding bind(@NonNull View view) {
    // Works on an existing tree of this layout, selected by its layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEticketbookBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEticketbookBottomBinding>inflateInternal(inflater, R.layout.layout_eticketbook_bottom, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEticketbookBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEticketbookBottomBinding>inflateInternal(inflater, R.layout.layout_eticketbook_bottom, null, false, component);
  }

  @Deprecated
  public static LayoutEticketbookBottomBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEticketbookBottomBinding)bind(component, view, R.layout.layout_eticketbook_bottom);
  }
}
