/*
 * Holds typed references to the views of the fragment_e_mine layout plus a bindable ToolbarModel,
 * on top of the Android data binding ViewDataBinding base class. Callers obtain an instance
 * through one of the inflate overloads, which create the view tree, or through bind, which wraps a
 * view that already holds the layout. Every path passes R.layout.fragment_e_mine, so the base
 * class returns the concrete binding for that layout. The constructor receives each view already
 * located and stores it in a final field, so the fields are set once. The toolbar field is itself
 * a binding for a nested layout, and the concrete subclass forwards the ToolbarModel into it
 * through setToolbarModel.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.talrarix.base.common.widget.refresh.RefreshLayout;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;
import com.talrarix.elder.common.widget.scrollview.AirNestedScrollView;

public abstract class FragmentEMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final LinearLayout clPersonCenter;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ShapeImageView ivHeader;

  @NonNull
  public final ImageView ivPendant;

  @NonNull
  public final AirNestedScrollView nestedScrollView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextLayout tlCommonInformation;

  @NonNull
  public final TextLayout tlCredentialManagement;

  @NonNull
  public final ConstraintLayout tlTicketOrder;

  /**
   * This is a binding for the included toolbar layout rather than a plain view, so its own
   * variables and pending work are driven through this object.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextLayout tvAboutUs;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvClickLogin;

  @NonNull
  public final TextView tvCloseElder;

  @NonNull
  public final TextView tvTicketNumber;

  @NonNull
  public final TextView tvTicketOrder;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewMineBg;

  @Bindable
  protected ToolbarModel mToolbarModel;

  protected FragmentEMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHead, LinearLayout clPersonCenter, ImageView imgRight,
      ShapeImageView ivHeader, ImageView ivPendant, AirNestedScrollView nestedScrollView,
      RefreshLayout refreshLayout, TextLayout tlCommonInformation,
      TextLayout tlCredentialManagement, ConstraintLayout tlTicketOrder,
      LayoutEToolbarBinding toolbar, TextLayout tvAboutUs, TextView tvCardNo, TextView tvClickLogin,
      TextView tvCloseElder, TextView tvTicketNumber, TextView tvTicketOrder, TextView tvUserName,
      View viewLine, View viewMineBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHead = clHead;
    this.clPersonCenter = clPersonCenter;
    this.imgRight = imgRight;
    this.ivHeader = ivHeader;
    this.ivPendant = ivPendant;
    this.nestedScrollView = nestedScrollView;
    this.refreshLayout = refreshLayout;
    this.tlCommonInformation = tlCommonInformation;
    this.tlCredentialManagement = tlCredentialManagement;
    this.tlTicketOrder = tlTicketOrder;
    this.toolbar = toolbar;
    this.tvAboutUs = tvAboutUs;
    this.tvCardNo = tvCardNo;
    this.tvClickLogin = tvClickLogin;
    this.tvCloseElder = tvCloseElder;
    this.tvTicketNumber = tvTicketNumber;
    this.tvTicketOrder = tvTicketOrder;
    this.tvUserName = tvUserName;
    this.viewLine = viewLine;
    this.viewMineBg = viewMineBg;
  }

  /**
   * The concrete binding stores the model, raises a dirty bit and schedules a rebind. Passing null
   * is allowed.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  /**
   * Delegates to the four-argument overload with the process-wide default binding component from
   * DataBindingUtil.
   */
  @NonNull
  public static FragmentEMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_e_mine, attaching to root only when attachToRoot is true,
    // and returns the binding for that layout. The cast holds only because this layout maps to
    // this binding type.
    return ViewDataBinding.<FragmentEMineBinding>inflateInternal(inflater, R.layout.fragment_e_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller has to add the returned root view to a
   * container itself.
   */
  @NonNull
  public static FragmentEMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEMineBinding>inflateInternal(inflater, R.layout.fragment_e_mine, null, false, component);
  }

  /**
   * Wraps a view that already contains the fragment_e_mine hierarchy instead of inflating a new
   * one.
   */
  public static FragmentEMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind choose the matching binding class, and the result is cast
    // to this type.
    return (FragmentEMineBinding)bind(component, view, R.layout.fragment_e_mine);
  }
}
