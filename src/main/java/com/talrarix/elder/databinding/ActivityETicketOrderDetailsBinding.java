/*
 * Exposes the ticket order details screen as typed fields: an order status block, prompt and
 * refund text rows, the ticket and passenger lists, contact and time blocks, a bottom bar with
 * cancel, pay, change, refund and check-in buttons, and the included toolbar binding. Callers get
 * an instance from the static inflate or bind overloads, which hand the
 * activity_e_ticket_order_details layout id to ViewDataBinding. They then set the toolbar model. A
 * concrete subclass such as ActivityETicketOrderDetailsBindingImpl fills these fields and forwards
 * the model into the toolbar binding.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.widget.AirButton;
import com.talrarix.elder.R;
import com.talrarix.elder.common.layout.EContactShowLayout;
import com.talrarix.elder.common.layout.EOrderStatusLayout;
import com.talrarix.elder.common.layout.EOrderTimeLayout;
import com.talrarix.elder.common.model.base.ToolbarModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityETicketOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout bottomLayout;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final AirButton btnCancelOrder;

  @NonNull
  public final AirButton btnChange;

  @NonNull
  public final AirButton btnGoCheckIn;

  @NonNull
  public final AirButton btnRefundTicket;

  @NonNull
  public final AirButton btnToPay;

  @NonNull
  public final EContactShowLayout contactLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EOrderStatusLayout orderStatusLayout;

  @NonNull
  public final RecyclerView passengerView;

  @NonNull
  public final RecyclerView ticketView;

  @NonNull
  public final EOrderTimeLayout timeLayout;

  @NonNull
  public final TextLayout tlBaggagePrompt;

  @NonNull
  public final TextLayout tlChangeOrder;

  @NonNull
  public final TextLayout tlOrderPrompt;

  @NonNull
  public final TextLayout tlRefundDetails;

  /**
   * This is a binding, not a View, so the toolbar's own views and variables are reached through
   * it; the subclass forwards both the toolbar model and the lifecycle owner into it.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvServiceConditions;

  /**
   * Backing value for getToolbarModel; it stays null until setToolbarModel is called.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * Every view argument goes into a final field, so the references are fixed for the life of the
   * binding; the order of parameters must match the casts the subclass performs on its bindings
   * array.
   */
  protected ActivityETicketOrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout bottomLayout, LinearLayout bottomView,
      AirButton btnCancelOrder, AirButton btnChange, AirButton btnGoCheckIn,
      AirButton btnRefundTicket, AirButton btnToPay, EContactShowLayout contactLayout,
      LinearLayout contentView, EOrderStatusLayout orderStatusLayout,
      RecyclerView passengerView, RecyclerView ticketView, EOrderTimeLayout timeLayout,
      TextLayout tlBaggagePrompt, TextLayout tlChangeOrder, TextLayout tlOrderPrompt,
      TextLayout tlRefundDetails, LayoutEToolbarBinding toolbar, TextView tvServiceConditions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.bottomView = bottomView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnChange = btnChange;
    this.btnGoCheckIn = btnGoCheckIn;
    this.btnRefundTicket = btnRefundTicket;
    this.btnToPay = btnToPay;
    this.contactLayout = contactLayout;
    this.contentView = contentView;
    this.orderStatusLayout = orderStatusLayout;
    this.passengerView = passengerView;
    this.ticketView = ticketView;
    this.timeLayout = timeLayout;
    this.tlBaggagePrompt = tlBaggagePrompt;
    this.tlChangeOrder = tlChangeOrder;
    this.tlOrderPrompt = tlOrderPrompt;
    this.tlRefundDetails = tlRefundDetails;
    this.toolbar = toolbar;
    this.tvServiceConditions = tvServiceConditions;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so the toolbar changes
   * on the next binding pass rather than immediately.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  /**
   * Uses DataBindingUtil's default component; root may be null, in which case attachToRoot has
   * nothing to attach to.
   */
  @NonNull
  public static ActivityETicketOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is detached from any parent, so the caller adds the root view itself, for instance
   * with setContentView.
   */
  @NonNull
  public static ActivityETicketOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityETicketOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityETicketOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_e_ticket_order_details, root, attachToRoot, component);
  }

  /**
   * Always inflates without a parent and without attaching, whatever component is passed.
   */
  @NonNull
  @Deprecated
  public static ActivityETicketOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityETicketOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_e_ticket_order_details, null, false, component);
  }

  public static ActivityETicketOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id, not the view's class, decides which binding is built, so view must be the root
   * of activity_e_ticket_order_details; the result is then cast back to this type.
   */
  @Deprecated
  public static ActivityETicketOrderDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityETicketOrderDetailsBinding)bind(component, view, R.layout.activity_e_ticket_order_details);
  }
}
