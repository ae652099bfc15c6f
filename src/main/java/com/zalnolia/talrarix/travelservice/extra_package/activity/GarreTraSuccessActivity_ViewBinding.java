/*
 * Looks up the views of GarreTraSuccessActivity inside a root view and stores each one in the
 * activity field of the same name. Clicks on tv_right, btn_go_buy and btn_go_detail are routed to
 * the activity's onClick, with NBS enter/exit hooks around each call. Every lookup goes through
 * Utils.findRequired..., which throws when an id is missing from the layout or, for typed lookups,
 * when the view's class does not match, so the layout has to provide all thirteen ids. unbind
 * clears the fields, detaches the three listeners and refuses to run a second time.
 */
package com.zalnolia.talrarix.travelservice.extra_package.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class GarreTraSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; the null value is how a second unbind is detected.
   */
  private GarreTraSuccessActivity target;

  /**
   * These three references exist only so unbind can detach the listeners that were attached below.
   */
  private View viewTvRight;

  private View viewBtnGoBuy;

  private View viewBtnGoDetail;

  @UiThread
  public GarreTraSuccessActivity_ViewBinding(final GarreTraSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // Views that are both fields and click sources are found once as plain Views, cast for the
    // field, and then given a listener, so the field and the listener share one view.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    // The debouncing listener collapses rapid repeated taps into one doClick call to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
      
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tv_flight_info'", AirHtmlTextView.class);
    target.tv_exit_baggage = Utils.findRequiredViewAsType(source, R.id.tv_exit_baggage, "field 'tv_exit_baggage'", AirHtmlTextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", AirHtmlTextView.class);
    target.tv_use_name = Utils.findRequiredViewAsType(source, R.id.tv_use_name, "field 'tv_use_name'", AirHtmlTextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", AirHtmlTextView.class);
    // btn_go_buy and btn_go_detail are wired the same way and both reach the same onClick, which
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_go_buy, "field 'btn_go_buy' and method 'onClick'");
    target.btn_go_buy = Utils.castView(view, R.id.btn_go_buy, "field 'btn_go_buy'", Button.class);
    viewBtnGoBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
      
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_detail, "field 'btn_go_detail' and method 'onClick'");
    target.btn_go_detail = Utils.castView(view, R.id.btn_go_detail, "field 'btn_go_detail'", Button.class);
    viewBtnGoDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
      
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // tv_other_travel_service is bound as a plain View with no type check, because the activity
    // only changes its visibility.
    target.tv_other_travel_service = Utils.findRequiredView(source, R.id.tv_other_travel_service, "field 'tv_other_travel_service'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GarreTraSuccessActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.tv_right = null;
    target.recycler_view = null;
    target.tv_flight_info = null;
    target.tv_exit_baggage = null;
    target.tv_price = null;
    target.tv_use_name = null;
    target.tv_order_no = null;
    target.btn_go_buy = null;
    target.btn_go_detail = null;
    target.tv_other_travel_service = null;

    // Detaching the listeners stops the views from keeping anonymous listeners that capture the
    // activity.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewBtnGoBuy.setOnClickListener(null);
    viewBtnGoBuy = null;
    viewBtnGoDetail.setOnClickListener(null);
    viewBtnGoDetail = null;
  }
}
