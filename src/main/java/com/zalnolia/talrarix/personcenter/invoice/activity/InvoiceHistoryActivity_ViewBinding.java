/*
 * Binds InvoiceHistoryActivity's eight view fields and its time-range string array to the inflated
 * layout. Clicks on the two filter headers and the panel background all go to target.onClick,
 * which switches on the view id. The constructor fills the fields that handleIntent later
 * dereferences. unbind nulls those fields and detaches the three listeners, and it throws
 * IllegalStateException if called a second time.
 */
package com.zalnolia.talrarix.personcenter.invoice.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class InvoiceHistoryActivity_ViewBinding implements Unbinder {
  private InvoiceHistoryActivity target;

  /**
   * The three click-bound views are kept here so that unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View tvServiceTypeView;

  private View tvTimeTypeView;

  private View viewTypeBgView;

  @UiThread
  public InvoiceHistoryActivity_ViewBinding(InvoiceHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description string names the
    // field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType' and method 'onClick'");
    target.tvServiceType = Utils.castView(view, R.id.tv_service_type, "field 'tvServiceType'", AirButton.class);
    tvServiceTypeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open and close
    // the panel at once; the body forwards to onClick between instrumentation hooks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
    com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);

        target.onClick(p0);
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();

      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_type, "field 'tvTimeType' and method 'onClick'");
    target.tvTimeType = Utils.castView(view, R.id.tv_time_type, "field 'tvTimeType'", AirButton.class);
    tvTimeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
    com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);

        target.onClick(p0);
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();

      }
    });
    // Views that have no click binding are looked up and cast in one step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_type_bg, "field 'viewTypeBg' and method 'onClick'");
    target.viewTypeBg = view;
    viewTypeBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
    com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);

        target.onClick(p0);
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();

      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
    target.titleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleParent'", LinearLayout.class);

    Context context = source.getContext();
    // The string array comes from resources through the source view's context, not from a view
    // lookup.
    target.invoice_time_type = context.getResources().getStringArray(2130903057);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceHistoryActivity target = this.target;
    // A second call fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServiceType = null;
    target.tvTimeType = null;
    target.recyclerView = null;
    target.rvType = null;
    target.viewTypeBg = null;
    target.llType = null;
    target.titleContent = null;
    target.titleParent = null;

    // Listeners are detached from the saved views because the target's fields are already null at
    // this point.
    tvServiceTypeView.setOnClickListener(null);
    tvServiceTypeView = null;
    tvTimeTypeView.setOnClickListener(null);
    tvTimeTypeView = null;
    viewTypeBgView.setOnClickListener(null);
    viewTypeBgView = null;
  }
}
