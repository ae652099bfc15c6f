/*
 * Connects the fields and onClick handler of DradeRaActivity to the inflated layout and undoes
 * that on unbind. The constructor looks up each required id in source, casts it and assigns it to
 * the activity. Three views also get a debounced click listener that forwards to target.onClick,
 * and those views are kept so unbind can remove the listeners. unbind sets every field it assigned
 * back to null and can succeed only once.
 */
package com.zalnolia.talrarix.travelservice.pay_lounge.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.WarmPromptView;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceCouponLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceDradeRaLayout;

/**
 * Binds the views and click handlers of DradeRaActivity. unbind clears them again.
 */
public class DradeRaActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and a null value marks the bindings as already cleared.
   */
  private DradeRaActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View submitView;

  private View orderDetailsView;

  private View moreLoungeView;

  @UiThread
  public DradeRaActivity_ViewBinding(final DradeRaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or has the wrong type, and
    // its message names the quoted field.
    target.flightLayout = Utils.findRequiredViewAsType(source, R.id.tfl, "field 'flightLayout'", TravelServiceFlightLayout.class);
    target.loungeLayout = Utils.findRequiredViewAsType(source, R.id.vsl, "field 'loungeLayout'", TravelServiceDradeRaLayout.class);
    target.contactLayout = Utils.findRequiredViewAsType(source, R.id.cal, "field 'contactLayout'", ContactAddLayout.class);
    // Lookup and cast are split here because the same view also receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit' and method 'onClick'");
    target.tv_seat_chose_book_submit = Utils.castView(view, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
    submitView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself, so quick
    // repeated taps are collapsed into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        // The clicked view is passed through, and the activity chooses its action by the view id.
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_details, "field 'tv_order_details' and method 'onClick'");
    target.tv_order_details = Utils.castView(view, R.id.tv_order_details, "field 'tv_order_details'", TextView.class);
    orderDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.warmPromptView = Utils.findRequiredViewAsType(source, R.id.warm_prompt_view, "field 'warmPromptView'", WarmPromptView.class);
    target.cbRules = Utils.findRequiredViewAsType(source, R.id.cb_rules, "field 'cbRules'", CheckBox.class);
    target.tvRules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tvRules'", TextView.class);
    target.tscl_coupon = Utils.findRequiredViewAsType(source, R.id.tscl_coupon, "field 'tscl_coupon'", TravelServiceCouponLayout.class);
    target.ll_more_lounge = Utils.findRequiredViewAsType(source, R.id.ll_more_lounge, "field 'll_more_lounge'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_more_lounge, "field 'bt_more_lounge' and method 'onClick'");
    target.bt_more_lounge = Utils.castView(view, R.id.bt_more_lounge, "field 'bt_more_lounge'", Button.class);
    moreLoungeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DradeRaActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity fields are reset, so any later call fails the check
    // above.
    this.target = null;

    // Once these are null, isSubmitEnabled in the activity returns false and onContentChanged
    // skips the submit view.
    target.flightLayout = null;
    target.loungeLayout = null;
    target.contactLayout = null;
    target.tv_seat_chose_book_submit = null;
    target.tv_price = null;
    target.tv_tag = null;
    target.tv_order_details = null;
    target.warmPromptView = null;
    target.cbRules = null;
    target.tvRules = null;
    target.tscl_coupon = null;
    target.ll_more_lounge = null;
    target.bt_more_lounge = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from keeping a reference to it.
    submitView.setOnClickListener(null);
    submitView = null;
    orderDetailsView.setOnClickListener(null);
    orderDetailsView = null;
    moreLoungeView.setOnClickListener(null);
    moreLoungeView = null;
  }
}
