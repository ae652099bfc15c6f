/*
 * Binds the query-screen activity's views to its fields and sends taps on the query button to the
 * activity's onClick. The constructor looks up each required view in the source hierarchy by id,
 * casts it to the declared widget type and stores it on the target. It then attaches a debouncing
 * click listener wrapped in instrumentation enter and exit calls. unbind must follow construction
 * once: it nulls every field the constructor set, detaches the listener and drops the target.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirCitySelectTextView;
import com.zalnolia.talrarix.ticketbook.view.AirCabinTextview;
import com.zalnolia.talrarix.ticketbook.view.PMwdTextview;
import com.zalnolia.talrarix.ticketbook.view.PWdFlightDateEditText;

public class TicketPMwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as the sign that bindings were
   * already cleared.
   */
  private TicketPMwdActivity target;

  /**
   * Kept apart from target.btn_query so unbind can still remove the listener after the target's
   * field has been nulled.
   */
  private View btnQueryView;

  @UiThread
  public TicketPMwdActivity_ViewBinding(final TicketPMwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description if the id is missing or the
    // view is of another type, so a layout lacking any of these ids fails when the binding is
    // built.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.rg_trip_select = Utils.findRequiredViewAsType(source, R.id.rg_trip_select, "field 'rg_trip_select'", RadioGroup.class);
    target.tv_city_start_end = Utils.findRequiredViewAsType(source, R.id.tv_city_start_end, "field 'tv_city_start_end'", AirCitySelectTextView.class);
    target.et_start_date = Utils.findRequiredViewAsType(source, R.id.et_start_date, "field 'et_start_date'", PWdFlightDateEditText.class);
    target.et_end_date = Utils.findRequiredViewAsType(source, R.id.et_end_date, "field 'et_end_date'", PWdFlightDateEditText.class);
    target.tv_cabin_select = Utils.findRequiredViewAsType(source, R.id.tv_cabin_select, "field 'tv_cabin_select'", AirCabinTextview.class);
    target.tv_pmwd_select = Utils.findRequiredViewAsType(source, R.id.tv_pmwd_select, "field 'tv_pmwd_select'", PMwdTextview.class);
    // Looked up once as a plain View so the same reference is cast into the field and also
    // receives the listener; the description names both the field and the onClick method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.btn_query, "field 'btn_query' and method 'onClick'");
    target.btn_query = Utils.castView(view, R.id.btn_query, "field 'btn_query'", Button.class);
    btnQueryView = view;
    // Repeat taps that arrive in quick succession are dropped by the debouncing listener, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketPMwdActivity target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.rg_trip_select = null;
    target.tv_city_start_end = null;
    target.et_start_date = null;
    target.et_end_date = null;
    target.tv_cabin_select = null;
    target.tv_pmwd_select = null;
    target.btn_query = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
  }
}
