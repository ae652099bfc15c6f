/*
 * Connects the activity's annotated fields and click handler to the views of its layout, and
 * disconnects them again. The constructor looks up each view by id, casts it and stores the
 * button's view so that unbind can later remove its listener. unbind nulls every field and may run
 * only once.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TicketNumberLayout;

public class RalviRioQueryActivity_ViewBinding implements Unbinder {
  private RalviRioQueryActivity target;

  private View viewBtnGetTrip;

  @UiThread
  public RalviRioQueryActivity_ViewBinding(final RalviRioQueryActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in the error message.
    target.ilIdNumber = Utils.findRequiredViewAsType(source, R.id.il_id_number, "field 'ilIdNumber'", IDNumberLayout.class);
    target.ilTicketNumber = Utils.findRequiredViewAsType(source, R.id.il_ticket_number, "field 'ilTicketNumber'", TicketNumberLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_get_trip, "field 'btnGetTrip' and method 'onClick'");
    target.btnGetTrip = Utils.castView(view, R.id.btn_get_trip, "field 'btnGetTrip'", AirButton.class);
    viewBtnGetTrip = view;
    // The debounced listener ignores a second click that arrives before the first has been
    // handled. Each handled click is framed by agent enter and exit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RalviRioQueryActivity target = this.target;
    // Clearing target first makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ilIdNumber = null;
    target.ilTicketNumber = null;
    target.btnGetTrip = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener holds.
    viewBtnGetTrip.setOnClickListener(null);
    viewBtnGetTrip = null;
  }
}
