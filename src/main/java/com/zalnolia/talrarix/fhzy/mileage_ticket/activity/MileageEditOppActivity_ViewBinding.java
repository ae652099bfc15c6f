/*
 * Binds the views of the passenger edit layout to the fields of a MileageEditOppActivity, wires
 * its save button to the activity's onClick, and undoes both in unbind. The constructor looks up
 * each view in the given source view and fills the matching field on the target. It also keeps the
 * save button in view2131362195 so that unbind can later detach the listener. unbind must run at
 * most once after construction: it nulls every field it set and throws if the bindings were
 * already cleared.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.activity;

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
import com.zalnolia.talrarix.common.widget.edittext.AirClickEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.common.widget.layout.DateLayout;
import com.zalnolia.talrarix.common.widget.layout.GenderLayout;
import com.zalnolia.talrarix.common.widget.layout.NationLayout;
import com.zalnolia.talrarix.common.widget.textview.TipYellowTextView;

public class MileageEditOppActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private MileageEditOppActivity target;

  /**
   * The save button, kept only so unbind can remove the click listener attached in the
   * constructor.
   */
  private View view2131362195;

  /**
   * Must run on the UI thread. Each required lookup fails with an exception naming the quoted
   * field if source lacks the id or the view has another type, so the layout must contain all
   * fifteen views.
   */
  @UiThread
  public MileageEditOppActivity_ViewBinding(final MileageEditOppActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.tv_flight_tip = Utils.findRequiredViewAsType(source, R.id.tv_flight_tip, "field 'tv_flight_tip'", TipYellowTextView.class);
    target.et_passenger_surname = Utils.findRequiredViewAsType(source, R.id.et_passenger_surname, "field 'et_passenger_surname'", AirSimpleEditText.class);
    target.et_passenger_givename = Utils.findRequiredViewAsType(source, R.id.et_passenger_givename, "field 'et_passenger_givename'", AirSimpleEditText.class);
    target.et_passenger_birthday = Utils.findRequiredViewAsType(source, R.id.et_passenger_birthday, "field 'et_passenger_birthday'", AirClickEditText.class);
    target.layout_gender = Utils.findRequiredViewAsType(source, R.id.layout_gender, "field 'layout_gender'", GenderLayout.class);
    target.et_passenger_phone = Utils.findRequiredViewAsType(source, R.id.et_passenger_phone, "field 'et_passenger_phone'", AirPhoneEditText.class);
    target.layout_nation = Utils.findRequiredViewAsType(source, R.id.layout_nation, "field 'layout_nation'", NationLayout.class);
    target.et_passenger_certtype = Utils.findRequiredViewAsType(source, R.id.et_passenger_certtype, "field 'et_passenger_certtype'", AirSimpleEditText.class);
    target.et_passenger_certno = Utils.findRequiredViewAsType(source, R.id.et_passenger_certno, "field 'et_passenger_certno'", AirSimpleEditText.class);
    target.layout_nation_issue = Utils.findRequiredViewAsType(source, R.id.layout_nation_issue, "field 'layout_nation_issue'", NationLayout.class);
    target.layout_card_date = Utils.findRequiredViewAsType(source, R.id.layout_card_date, "field 'layout_card_date'", DateLayout.class);
    // The save button is first looked up as a plain View because the same reference is needed both
    // for the cast into the field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.btn_passenger_save, "field 'btn_passenger_save' and method 'onClick'");
    target.btn_passenger_save = Utils.castView(view, R.id.btn_passenger_save, "field 'btn_passenger_save'", Button.class);
    view2131362195 = view;
    // The debouncing listener drops clicks that come in quick succession, so one tap runs a single
    // save. The NBS enter and exit calls bracket target.onClick for the click instrumentation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MileageEditOppActivity target = this.target;
    // Guards against a second unbind, since the target reference is already gone after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer holds the activity even while
    // the rest of unbind runs.
    this.target = null;

    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.iv_toolbar_back = null;
    target.tv_flight_tip = null;
    target.et_passenger_surname = null;
    target.et_passenger_givename = null;
    target.et_passenger_birthday = null;
    target.layout_gender = null;
    target.et_passenger_phone = null;
    target.layout_nation = null;
    target.et_passenger_certtype = null;
    target.et_passenger_certno = null;
    target.layout_nation_issue = null;
    target.layout_card_date = null;
    target.btn_passenger_save = null;

    // Detaching the listener drops the anonymous class's reference to the activity, which would
    // otherwise stay reachable from the button.
    view2131362195.setOnClickListener(null);
    view2131362195 = null;
  }
}
