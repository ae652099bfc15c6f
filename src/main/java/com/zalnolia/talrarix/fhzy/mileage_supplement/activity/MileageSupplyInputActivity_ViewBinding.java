/*
 * Connects MileageSupplyInputActivity's annotated fields to views in an inflated layout and routes
 * submit button clicks to its onClick. The constructor must run after the layout exists, because
 * each lookup is required and fails if an id is missing or the view has the wrong type. unbind
 * reverses the work: it clears every field, detaches the click listener and refuses a second call.
 */
package com.zalnolia.talrarix.fhzy.mileage_supplement.activity;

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
import com.zalnolia.talrarix.common.widget.edittext.OneFlightNoEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneSimpleEditText;
import com.zalnolia.talrarix.common.widget.edittext.OneTicketNoEditText;
import com.zalnolia.talrarix.common.widget.textview.OneAirportTextView;
import com.zalnolia.talrarix.common.widget.textview.OneCabinTextView;
import com.zalnolia.talrarix.common.widget.textview.OneCompanyTextView;
import com.zalnolia.talrarix.common.widget.textview.OneSelectDateTextView;

public class MileageSupplyInputActivity_ViewBinding implements Unbinder {
  /**
   * The target activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MileageSupplyInputActivity activity;

  /**
   * The submit button, kept so unbind can remove its listener.
   */
  private View clickView;

  @UiThread
  public MileageSupplyInputActivity_ViewBinding(MileageSupplyInputActivity activity, View root) {
    this.activity = activity;
    activity.iv_toolbar_back = Utils.findRequiredViewAsType(root, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    activity.toolbar = Utils.findRequiredViewAsType(root, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.tv_toolbar_title = Utils.findRequiredViewAsType(root, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    activity.tv_air_company = Utils.findRequiredViewAsType(root, R.id.tv_air_company, "field 'tv_air_company'", OneCompanyTextView.class);
    activity.tv_depart_city = Utils.findRequiredViewAsType(root, R.id.tv_depart_city, "field 'tv_depart_city'", OneAirportTextView.class);
    activity.tv_arrive_city = Utils.findRequiredViewAsType(root, R.id.tv_arrive_city, "field 'tv_arrive_city'", OneAirportTextView.class);
    activity.tv_select_date = Utils.findRequiredViewAsType(root, R.id.tv_select_date, "field 'tv_select_date'", OneSelectDateTextView.class);
    activity.tv_select_cabin = Utils.findRequiredViewAsType(root, R.id.tv_select_cabin, "field 'tv_select_cabin'", OneCabinTextView.class);
    activity.tv_ticket_no = Utils.findRequiredViewAsType(root, R.id.tv_ticket_no, "field 'tv_ticket_no'", OneTicketNoEditText.class);
    activity.tv_flight_no = Utils.findRequiredViewAsType(root, R.id.tv_flight_no, "field 'tv_flight_no'", OneFlightNoEditText.class);
    activity.tv_seat_no = Utils.findRequiredViewAsType(root, R.id.tv_seat_no, "field 'tv_seat_no'", OneSimpleEditText.class);
    activity.tv_vsair_title = Utils.findRequiredViewAsType(root, R.id.tv_vsair_title, "field 'tv_vsair_title'", TextView.class);
    activity.recycle_view = Utils.findRequiredViewAsType(root, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    View view;
    // The button is looked up once as a plain View, so the same reference serves both the field,
    // after a checked cast, and the listener.
    view = Utils.findRequiredView(root, R.id.btn_input_submit, "field 'btn_input_submit' and method 'onClick'");
    activity.btn_input_submit = Utils.castView(view, R.id.btn_input_submit, "field 'btn_input_submit'", Button.class);
    clickView = view;
    // The debouncing listener drops clicks that arrive in quick succession, then calls the
    // activity's onClick. Tracing wraps the call here and again inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
        activity.onClick(v);
          NBSActionInstrumentation.onClickEventExit();

      }
    });
  }

  /**
   * Must be called only once, after the activity is done with its views. A second call throws
   * IllegalStateException because the activity reference is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MileageSupplyInputActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.iv_toolbar_back = null;
    activity.toolbar = null;
    activity.tv_toolbar_title = null;
    activity.tv_air_company = null;
    activity.tv_depart_city = null;
    activity.tv_arrive_city = null;
    activity.tv_select_date = null;
    activity.tv_select_cabin = null;
    activity.tv_ticket_no = null;
    activity.tv_flight_no = null;
    activity.tv_seat_no = null;
    activity.tv_vsair_title = null;
    activity.recycle_view = null;
    activity.btn_input_submit = null;

    // Removing the listener drops the activity reference captured by the anonymous click class.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
