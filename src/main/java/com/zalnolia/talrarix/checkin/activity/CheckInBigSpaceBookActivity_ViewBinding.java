/*
 * Connects CheckInBigSpaceBookActivity to its inflated layout. It looks up each required view by
 * id, stores it in the matching activity field, and attaches click listeners that send both
 * buttons to onViewClick. unbind reverses all of this exactly once, nulling the fields and
 * detaching the listeners.
 */
package com.zalnolia.talrarix.checkin.activity;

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
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceConnectPerson;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceProduct;
import com.zalnolia.talrarix.common.widget.travelservice.TSPayMethodLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceCouponLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;

public class CheckInBigSpaceBookActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call can be detected.
   */
  private CheckInBigSpaceBookActivity target;

  /**
   * Kept so unbind can remove the submit button's click listener.
   */
  private View submitView;

  /**
   * Kept so unbind can remove the order-details link's click listener.
   */
  private View orderDetailsView;

  /**
   * Runs on the UI thread. Each findRequired call throws if the layout lacks that id or if the
   * view has the wrong type, so the layout must contain every bound id.
   */
  @UiThread
  public CheckInBigSpaceBookActivity_ViewBinding(final CheckInBigSpaceBookActivity target,
      View source) {
    this.target = target;

    View view;
    target.connect_big_space = Utils.findRequiredViewAsType(source, R.id.connect_big_space, "field 'connect_big_space'", SpecialServiceConnectPerson.class);
    target.seat_chose_flight = Utils.findRequiredViewAsType(source, R.id.seat_chose_flight, "field 'seat_chose_flight'", TravelServiceFlightLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.product_seat_chose = Utils.findRequiredViewAsType(source, R.id.product_seat_chose, "field 'product_seat_chose'", SpecialServiceProduct.class);
    target.cl_payment_method = Utils.findRequiredViewAsType(source, R.id.cl_payment_method, "field 'cl_payment_method'", TSPayMethodLayout.class);
    target.layout_pay_info = Utils.findRequiredViewAsType(source, R.id.layout_pay_info, "field 'layout_pay_info'", TravelServiceCouponLayout.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit' and method 'onViewClick'");
    target.tv_seat_chose_book_submit = Utils.castView(view, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
    submitView = view;
    // Butter Knife's DebouncingOnClickListener ignores extra clicks that arrive right after one is
    // handled, which helps keep a double tap from submitting twice. The instrumentation enter and
    // exit calls wrap the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_mileage_less = Utils.findRequiredViewAsType(source, R.id.tv_mileage_less, "field 'tv_mileage_less'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_details, "field 'tv_order_details' and method 'onViewClick'");
    target.tv_order_details = Utils.castView(view, R.id.tv_order_details, "field 'tv_order_details'", TextView.class);
    orderDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onViewClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. The target is cleared first, then every view
   * field is nulled and both listeners are detached, so the activity holds no views after this.
   */
  @Override
  @CallSuper
  public void unbind() {
    CheckInBigSpaceBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connect_big_space = null;
    target.seat_chose_flight = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.tv_toolbar_title = null;
    target.tv_price = null;
    target.product_seat_chose = null;
    target.cl_payment_method = null;
    target.layout_pay_info = null;
    target.tv_tag = null;
    target.tv_seat_chose_book_submit = null;
    target.tv_mileage_less = null;
    target.tv_order_details = null;

    submitView.setOnClickListener(null);
    submitView = null;
    orderDetailsView.setOnClickListener(null);
    orderDetailsView = null;
  }
}
