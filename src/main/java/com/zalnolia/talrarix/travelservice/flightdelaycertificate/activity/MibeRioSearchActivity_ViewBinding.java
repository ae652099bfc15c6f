/*
 * Connects MibeRioSearchActivity's view fields and click handling to an inflated layout, and later
 * undoes that wiring. The constructor looks up each required id under source and stores the view
 * in the matching target field. Five clickable ids also get a DebouncingOnClickListener that
 * forwards to target.onViewClick between NBSActionInstrumentation enter and exit calls. unbind
 * nulls every field the constructor set and removes those listeners, so it must follow the
 * constructor and can succeed only once.
 */
package com.zalnolia.talrarix.travelservice.flightdelaycertificate.activity;

import android.view.View;
import android.widget.Button;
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
import com.zalnolia.talrarix.common.widget.edittext.AirEditText;

public class MibeRioSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads null here as a sign of a second call.
   */
  private MibeRioSearchActivity target;

  /**
   * Kept, like the four View fields below, so that unbind can detach the listener set on that
   * view.
   */
  private View view2131362247;

  private View view2131362859;

  private View view2131363600;

  private View view2131362862;

  private View view2131366194;

  @UiThread
  public MibeRioSearchActivity_ViewBinding(final MibeRioSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent under source
    // or the view has another type. A layout change therefore fails at bind time rather than
    // later.
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // A view that is both a field and a click source is fetched untyped first. The plain View is
    // kept for the listener and for unbind, and then cast into the typed field. The quoted text
    // names both uses in any error.
    view = Utils.findRequiredView(source, R.id.btn_submit_flight_delay_search, "field 'btn_submit_flight_delay_search' and method 'onViewClick'");
    target.btn_submit_flight_delay_search = Utils.castView(view, R.id.btn_submit_flight_delay_search, "field 'btn_submit_flight_delay_search'", Button.class);
    view2131362247 = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs the re-enable it posts after each click. A quick double tap therefore reaches
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls bracket onViewClick so the instrumentation records the handler.
        // Exit runs after onViewClick returns.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.et_passanger_last_name = Utils.findRequiredViewAsType(source, R.id.et_passanger_last_name, "field 'et_passanger_last_name'", AirEditText.class);
    target.et_card_num = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'et_card_num'", AirEditText.class);
    target.et_flight_num = Utils.findRequiredViewAsType(source, R.id.et_flight_num, "field 'et_flight_num'", AirEditText.class);
    view = Utils.findRequiredView(source, R.id.et_flight_date, "field 'et_flight_date' and method 'onViewClick'");
    target.et_flight_date = Utils.castView(view, R.id.et_flight_date, "field 'et_flight_date'", AirEditText.class);
    view2131362859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.et_passanger_first_name = Utils.findRequiredViewAsType(source, R.id.et_passanger_first_name, "field 'et_passanger_first_name'", AirEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onViewClick'");
    target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
    view2131363600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_flight_delay_type, "field 'et_flight_delay_type' and method 'onViewClick'");
    target.et_flight_delay_type = Utils.castView(view, R.id.et_flight_delay_type, "field 'et_flight_delay_type'", AirEditText.class);
    view2131362862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.et_checkin_add_travel_name = Utils.findRequiredViewAsType(source, R.id.et_checkin_add_travel_name, "field 'et_checkin_add_travel_name'", AirEditText.class);
    target.et_flight_delay_connect_person_phone = Utils.findRequiredViewAsType(source, R.id.et_flight_delay_connect_person_phone, "field 'et_flight_delay_connect_person_phone'", AirEditText.class);
    target.et_flight_delay_connect_email = Utils.findRequiredViewAsType(source, R.id.et_flight_delay_connect_email, "field 'et_flight_delay_connect_email'", AirEditText.class);
    // ll_flight_delay_type is a plain View field, so no typed lookup or cast is needed.
    target.ll_flight_delay_type = Utils.findRequiredView(source, R.id.ll_flight_delay_type, "field 'll_flight_delay_type'");
    // reference_layout gets a listener but no field, so only view2131366194 keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.reference_layout, "method 'onViewClick'");
    view2131366194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MibeRioSearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind call throws even if this one stops
    // partway.
    this.target = null;

    // Drops every view reference this binding wrote into the activity's fields.
    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.tv_right = null;
    target.btn_submit_flight_delay_search = null;
    target.et_passanger_last_name = null;
    target.et_card_num = null;
    target.et_flight_num = null;
    target.et_flight_date = null;
    target.et_passanger_first_name = null;
    target.iv_toolbar_right = null;
    target.et_flight_delay_type = null;
    target.et_checkin_add_travel_name = null;
    target.et_flight_delay_connect_person_phone = null;
    target.et_flight_delay_connect_email = null;
    target.ll_flight_delay_type = null;

    // Removing the listeners breaks the link from each view to its anonymous listener, which holds
    // the captured final target parameter.
    view2131362247.setOnClickListener(null);
    view2131362247 = null;
    view2131362859.setOnClickListener(null);
    view2131362859 = null;
    view2131363600.setOnClickListener(null);
    view2131363600 = null;
    view2131362862.setOnClickListener(null);
    view2131362862 = null;
    view2131366194.setOnClickListener(null);
    view2131366194 = null;
  }
}
