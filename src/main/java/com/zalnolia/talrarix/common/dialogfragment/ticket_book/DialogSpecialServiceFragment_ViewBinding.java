/*
 * Binds twelve views of the special-service dialog into DialogSpecialServiceFragment's fields. It
 * includes custom view types for the service buttons and the payment-time text. Only tv_see_detail
 * and tv_pay_confirm get click listeners, both forwarded to onClick. Required lookups throw when a
 * view is missing or is not of the expected class. unbind nulls all twelve fields, detaches the
 * two listeners, and can run only once.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirPayTimeDescTView;
import com.zalnolia.talrarix.ticketbook.view.TicketCarbonButton;
import com.zalnolia.talrarix.ticketbook.view.TicketInsureButton;
import com.zalnolia.talrarix.ticketbook.view.TicketPackageButton;
import com.zalnolia.talrarix.ticketbook.view.TicketSeatBookButton;
import com.zalnolia.talrarix.ticketbook.view.TicketSpecialFoodButton;

public class DialogSpecialServiceFragment_ViewBinding implements Unbinder {
  private DialogSpecialServiceFragment target;

  /**
   * These two views are the only clickable ones here, and they are held so that unbind can detach
   * their listeners.
   */
  private View tvSeeDetailView;

  private View tvPayConfirmView;

  @UiThread
  public DialogSpecialServiceFragment_ViewBinding(DialogSpecialServiceFragment target,
      View source) {
    this.target = target;

    View view;
    // Each typed lookup checks the view against the field's class, so a layout that uses a
    // different widget type fails here, at bind time.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // These fields use custom view classes, and the lookup casts each view to exactly that class.
    target.layout_ticket_specialfood = Utils.findRequiredViewAsType(source, R.id.layout_ticket_specialfood, "field 'layout_ticket_specialfood'", TicketSpecialFoodButton.class);
    target.layout_package_book = Utils.findRequiredViewAsType(source, R.id.layout_package_book, "field 'layout_package_book'", TicketPackageButton.class);
    target.layout_seat_book = Utils.findRequiredViewAsType(source, R.id.layout_seat_book, "field 'layout_seat_book'", TicketSeatBookButton.class);
    target.tv_pay_info = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tv_pay_info'", TextView.class);
    // The view is looked up once, then used both for the typed field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_see_detail, "field 'tv_see_detail' and method 'onClick'");
    target.tv_see_detail = Utils.castView(view, R.id.tv_see_detail, "field 'tv_see_detail'", TextView.class);
    tvSeeDetailView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick inside the
    // instrumentation calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_pay_time_desc = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_desc, "field 'tv_pay_time_desc'", AirPayTimeDescTView.class);
    // The payment-confirm view is bound the same way as the detail view: typed field, kept
    // reference and forwarded click.
    view = Utils.findRequiredView(source, R.id.tv_pay_confirm, "field 'tv_pay_confirm' and method 'onClick'");
    target.tv_pay_confirm = Utils.castView(view, R.id.tv_pay_confirm, "field 'tv_pay_confirm'", TextView.class);
    tvPayConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The last two service buttons take no clicks here, so they get a field but no listener
    // reference.
    target.layout_ticket_insure = Utils.findRequiredViewAsType(source, R.id.layout_ticket_insure, "field 'layout_ticket_insure'", TicketInsureButton.class);
    target.layout_carbon_book = Utils.findRequiredViewAsType(source, R.id.layout_carbon_book, "field 'layout_carbon_book'", TicketCarbonButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSpecialServiceFragment target = this.target;
    // Clearing target first means that a second unbind throws rather than running the cleanup
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views once the bindings are gone.
    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.layout_ticket_specialfood = null;
    target.layout_package_book = null;
    target.layout_seat_book = null;
    target.tv_pay_info = null;
    target.tv_see_detail = null;
    target.tv_pay_time_desc = null;
    target.tv_pay_confirm = null;
    target.layout_ticket_insure = null;
    target.layout_carbon_book = null;

    // Only the two views that received listeners need them removed here.
    tvSeeDetailView.setOnClickListener(null);
    tvSeeDetailView = null;
    tvPayConfirmView.setOnClickListener(null);
    tvPayConfirmView = null;
  }
}
