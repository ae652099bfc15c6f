/*
 * Binds the phone dialog fragment's confirm button and phone layout to its fields. The constructor
 * also attaches debouncing listeners to four views: the confirm button, top empty area, close icon
 * and content layout. Each listener forwards the clicked view to the fragment's onClick. The four
 * listened views are kept here so that unbind can detach them. unbind clears the two fragment
 * fields and the four listeners, and throws if it is called again.
 */
package com.zalnolia.talrarix.travelservice.airport_parking.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;

public class AirportParkingPhoneFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as already cleared.
   */
  private AirportParkingPhoneFragment target;

  /**
   * These four fields hold the views that have listeners and exist only for unbind; of these, only
   * the confirm button is also a field on the fragment.
   */
  private View view2131362111;

  private View view2131368120;

  private View view2131363314;

  private View view2131363681;

  @UiThread
  public AirportParkingPhoneFragment_ViewBinding(final AirportParkingPhoneFragment target,
      View source) {
    this.target = target;

    View view;
    // The confirm button is looked up once and then cast, so the field and the listener refer to
    // the same view; a missing id raises an error that names the quoted description.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", AirButton.class);
    view2131362111 = view;
    // Debouncing treats a quick double tap on confirm as one click, so onConfirm is not triggered
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.ilPhone = Utils.findRequiredViewAsType(source, R.id.il_phone, "field 'ilPhone'", PhoneLayout.class);
    view = Utils.findRequiredView(source, R.id.view_top_empty, "method 'onClick'");
    view2131368120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131363314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The fragment ignores this id in its onClick, but setOnClickListener also makes the view
    // clickable, so taps on it are handled by this view rather than passed to its parent.
    view = Utils.findRequiredView(source, R.id.layout_content, "method 'onClick'");
    view2131363681 = view;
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
    // Copying target to a local and checking it for null makes a second unbind throw
    // IllegalStateException instead of failing partway.
    AirportParkingPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.ilPhone = null;

    // The listeners capture target, so they are removed here to stop the views from keeping the
    // fragment reachable.
    view2131362111.setOnClickListener(null);
    view2131362111 = null;
    view2131368120.setOnClickListener(null);
    view2131368120 = null;
    view2131363314.setOnClickListener(null);
    view2131363314 = null;
    view2131363681.setOnClickListener(null);
    view2131363681 = null;
  }
}
