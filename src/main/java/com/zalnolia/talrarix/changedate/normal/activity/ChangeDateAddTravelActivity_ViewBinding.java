/*
 * Links the activity's thirteen annotated fields to views found under the given root view, and
 * routes clicks on the hint text, date field and submit button to onClickView. The constructor
 * fills the fields and keeps the three clickable views so that unbind can later remove their
 * listeners and null every field. Each lookup is required, so a missing id or a wrong view type
 * fails during construction, with the field description in the message. A second unbind throws,
 * because target is cleared on the first.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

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

public class ChangeDateAddTravelActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as cleared and is checked by unbind.
   */
  private ChangeDateAddTravelActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewHint2;

  private View viewDate;

  private View viewSubmit;

  @UiThread
  public ChangeDateAddTravelActivity_ViewBinding(final ChangeDateAddTravelActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is absent or the view is not a TextView.
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.iv_no_result = Utils.findRequiredView(source, R.id.iv_no_result, "field 'iv_no_result'");
    target.tv_no_result = Utils.findRequiredView(source, R.id.tv_no_result, "field 'tv_no_result'");
    target.ll_you_may_need = Utils.findRequiredView(source, R.id.ll_you_may_need, "field 'll_you_may_need'");
    // The description names the method as well, because this view is both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_checkin_add_travel_hint2, "field 'tv_checkin_add_travel_hint2' and method 'onClickView'");
    target.tv_checkin_add_travel_hint2 = view;
    viewHint2 = view;
    // The debouncing listener drops a tap that arrives before the previous click has settled, so
    // onClickView is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // The agent's enter and exit calls bracket the real handler so the click is recorded
          // around it.
          NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClickView(p0);NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_checkin_add_travel_date, "field 'et_checkin_add_travel_date' and method 'onClickView'");
    // The view has already been looked up for the listener, so it is only cast here rather than
    // looked up again.
    target.et_checkin_add_travel_date = Utils.castView(view, R.id.et_checkin_add_travel_date, "field 'et_checkin_add_travel_date'", AirEditText.class);
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClickView(p0);NBSActionInstrumentation.onClickEventExit();
      }
    });
    // These three fields get no click listener; their taps are handled through the menu listener
    // set in handleIntent.
    target.et_checkin_add_travel_cert = Utils.findRequiredViewAsType(source, R.id.et_checkin_add_travel_cert, "field 'et_checkin_add_travel_cert'", AirEditText.class);
    target.et_checkin_add_travel_phone = Utils.findRequiredViewAsType(source, R.id.et_checkin_add_travel_phone, "field 'et_checkin_add_travel_phone'", AirEditText.class);
    target.et_checkin_add_travel_verify = Utils.findRequiredViewAsType(source, R.id.et_checkin_add_travel_verify, "field 'et_checkin_add_travel_verify'", AirEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit' and method 'onClickView'");
    target.bt_dialog_conn_travel_submit = Utils.castView(view, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClickView(p0);NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.et_checkin_add_travel_flightNo = Utils.findRequiredViewAsType(source, R.id.et_checkin_add_travel_flightNo, "field 'et_checkin_add_travel_flightNo'", AirEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeDateAddTravelActivity target = this.target;
    // Clearing target first makes a second unbind call hit this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.toolbar = null;
    target.iv_toolbar_back = null;
    target.iv_no_result = null;
    target.tv_no_result = null;
    target.ll_you_may_need = null;
    target.tv_checkin_add_travel_hint2 = null;
    target.et_checkin_add_travel_date = null;
    target.et_checkin_add_travel_cert = null;
    target.et_checkin_add_travel_phone = null;
    target.et_checkin_add_travel_verify = null;
    target.bt_dialog_conn_travel_submit = null;
    target.et_checkin_add_travel_flightNo = null;

    // Removing the listeners stops the views from holding the listeners that call back into the
    // activity.
    viewHint2.setOnClickListener(null);
    viewHint2 = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
