/*
 * Declares the typed view fields and the bindable ToolbarModel for the activity_e_online_service
 * layout, along with the static inflate and bind entry points. The constructor only stores the
 * views a subclass finds in the inflated tree, and setToolbarModel is left to that subclass, which
 * also queues the rebind. Each overload without a component argument passes DataBindingUtil's
 * default component to the overload that takes one. Those overloads call the ViewDataBinding
 * helpers with this layout's resource id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrarix.base.common.widget.online.OnlineRecorderButton;
import com.talrarix.base.common.widget.online.OnlineRecorderLayout;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;
import com.vanniktech.emoji.EmojiEditText;

public abstract class ActivityEOnlineServiceBinding extends ViewDataBinding {
  @NonNull
  public final OnlineRecorderButton btnVoice;

  @NonNull
  public final OnlineRecorderLayout clVoice;

  @NonNull
  public final EmojiEditText etMsg;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recycleViewMessage;

  @NonNull
  public final ConstraintLayout rlRootOnline;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds the binding of the included toolbar layout, not a view; the subclass pushes the toolbar
   * model into it.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvSend;

  /**
   * Returned by getToolbarModel; it stays null until a subclass's setToolbarModel stores a value.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * _localFieldCount is how many observable objects the subclass can watch. The views must arrive
   * in exactly this parameter order, because a subclass passes them positionally from its bindings
   * array.
   */
  protected ActivityEOnlineServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OnlineRecorderButton btnVoice, OnlineRecorderLayout clVoice, EmojiEditText etMsg,
      ImageView ivAdd, ImageView ivEmoji, ImageView ivVoice, LinearLayout llBottom,
      RecyclerView recycleViewMessage, ConstraintLayout rlRootOnline,
      SwipeRefreshLayout swipeRefreshLayout, LayoutEToolbarBinding toolbar, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVoice = btnVoice;
    this.clVoice = clVoice;
    this.etMsg = etMsg;
    this.ivAdd = ivAdd;
    this.ivEmoji = ivEmoji;
    this.ivVoice = ivVoice;
    this.llBottom = llBottom;
    this.recycleViewMessage = recycleViewMessage;
    this.rlRootOnline = rlRootOnline;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvSend = tvSend;
  }

  /**
   * An implementation stores the model, marks it dirty and requests a rebind; the value reaches
   * the view tree only when bindings next run.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityEOnlineServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload below, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEOnlineServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEOnlineServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; the root view is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityEOnlineServiceBinding>inflateInternal(inflater, R.layout.activity_e_online_service, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEOnlineServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is not added to any
    // parent.
    return ViewDataBinding.<ActivityEOnlineServiceBinding>inflateInternal(inflater, R.layout.activity_e_online_service, null, false, component);
  }

  public static ActivityEOnlineServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEOnlineServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast assumes the view
    // came from activity_e_online_service.
    return (ActivityEOnlineServiceBinding)bind(component, view, R.layout.activity_e_online_service);
  }
}
