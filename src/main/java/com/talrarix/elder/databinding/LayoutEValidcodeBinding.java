/*
 * Gives typed access to the views of layout_e_validcode: an EditTextBase, an EditLineBaseView, a
 * ProgressBar and two TextViews. No bindable variables are declared. Each static inflate or bind
 * overload reaches a ViewDataBinding helper with this layout's id. When no binding component is
 * supplied, DataBindingUtil's default is used. The subclass maps the views and passes them to the
 * constructor.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.view.EditLineBaseView;
import com.talrarix.base.view.EditTextBase;
import com.talrarix.elder.R;

public abstract class LayoutEValidcodeBinding extends ViewDataBinding {
  @NonNull
  public final EditTextBase etContent;

  @NonNull
  public final EditLineBaseView lineEditTextBottom;

  @NonNull
  public final ProgressBar pbImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidCode;

  /**
   * The subclass calls this with views it has already found. The fields are final, so they keep
   * these references for the binding's lifetime.
   */
  protected LayoutEValidcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextBase etContent, EditLineBaseView lineEditTextBottom, ProgressBar pbImage,
      TextView tvTitle, TextView tvValidCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.lineEditTextBottom = lineEditTextBottom;
    this.pbImage = pbImage;
    this.tvTitle = tvTitle;
    this.tvValidCode = tvValidCode;
  }

  @NonNull
  public static LayoutEValidcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEValidcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEValidcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and builds the binding. The view is attached to root
    // only when attachToRoot is true.
    return ViewDataBinding.<LayoutEValidcodeBinding>inflateInternal(inflater, R.layout.layout_e_validcode, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEValidcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<LayoutEValidcodeBinding>inflateInternal(inflater, R.layout.layout_e_validcode, null, false, component);
  }

  public static LayoutEValidcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEValidcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, so it is cast to this type.
    return (LayoutEValidcodeBinding)bind(component, view, R.layout.layout_e_validcode);
  }
}
