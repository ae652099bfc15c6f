/*
 * Connects the three fields of InvoiceFlightPersonSelectFragment and sends clicks on five views to
 * its onClick, each through a debouncing listener wrapped in instrumentation enter and exit calls;
 * unbind reverses this. The two action buttons are both fields and click sources. The numeric id,
 * close_view and cancel are click sources only. All five views are kept in fields so unbind can
 * detach their listeners.
 */
package com.zalnolia.talrarix.personcenter.invoice.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.unity3d.player.R;

public class InvoiceFlightPersonSelectFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private InvoiceFlightPersonSelectFragment target;

  private View view2131362172;

  private View view2131362132;

  private View view2131368120;

  private View view2131363312;

  private View view2131362703;

  @UiThread
  public InvoiceFlightPersonSelectFragment_ViewBinding(final InvoiceFlightPersonSelectFragment target,
      View source) {
    this.target = target;

    View view;
    // The list has no click binding, so it is looked up with its type in one call.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Each action button is found once, cast into its field and kept for unbind, and is then given
    // its listener.
    view = Utils.findRequiredView(source, R.id.btn_mailing_itinerary, "field 'btnMailingItinerary' and method 'onClick'");
    target.btnMailingItinerary = Utils.castView(view, R.id.btn_mailing_itinerary, "field 'btnMailingItinerary'", AirButton.class);
    view2131362172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_electronic_invoice, "field 'btnElectronicInvoice' and method 'onClick'");
    target.btnElectronicInvoice = Utils.castView(view, R.id.btn_electronic_invoice, "field 'btnElectronicInvoice'", AirButton.class);
    view2131362132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // This view is looked up by a raw numeric id, the same value listed in the fragment's
    // @OnClick, so the two must change together.
    view = Utils.findRequiredView(source, 2131368120, "method 'onClick'");
    view2131368120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_view, "method 'onClick'");
    view2131363312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    view2131362703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceFlightPersonSelectFragment target = this.target;
    // Throws on a second unbind instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnMailingItinerary = null;
    target.btnElectronicInvoice = null;

    // Detaching each listener drops its reference to target, so the views no longer keep the
    // fragment reachable.
    view2131362172.setOnClickListener(null);
    view2131362172 = null;
    view2131362132.setOnClickListener(null);
    view2131362132 = null;
    view2131368120.setOnClickListener(null);
    view2131368120 = null;
    view2131363312.setOnClickListener(null);
    view2131363312 = null;
    view2131362703.setOnClickListener(null);
    view2131362703 = null;
  }
}
