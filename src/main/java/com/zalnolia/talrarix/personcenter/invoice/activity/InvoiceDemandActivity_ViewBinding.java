/*
 * Binds the invoice-demand screen. The constructor looks up each required view under the given
 * root and stores it in the activity's fields. Clicks on the service-type button, the time-type
 * button, the type background and the manual-queries button all go to the activity's single
 * onClick, wrapped in instrumentation enter and exit calls. The constructor also loads the
 * invoice_time_type string array into the activity. unbind undoes this once: it nulls the
 * activity's fields and removes the four click listeners, and a second call throws.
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

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class InvoiceDemandActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared first in unbind; a null value is how unbind detects that
     * the bindings were already cleared.
     */
    private InvoiceDemandActivity target;

    /**
     * The four clickable views are kept here, not only in the activity's fields, so unbind can
     * remove their listeners after it has nulled those fields.
     */
    private View serviceTypeView;
    private View timeTypeView;
    private View typeBgView;
    private View manualQueriesView;

    @UiThread
    public InvoiceDemandActivity_ViewBinding(InvoiceDemandActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the description string when the id is missing from the
        // layout, so every id bound here must exist in the layout the activity inflates.
        view = Utils.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType' and method 'onClick'");
        target.tvServiceType = Utils.castView(view, R.id.tv_service_type, "field 'tvServiceType'", AirButton.class);
        serviceTypeView = view;
        // The debouncing wrapper drops rapid repeat clicks, and the instrumentation calls bracket
        // the activity's onClick. That onClick must branch on the view id, because all four
        // listeners call it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time_type, "field 'tvTimeType' and method 'onClick'");
        target.tvTimeType = Utils.castView(view, R.id.tv_time_type, "field 'tvTimeType'", AirButton.class);
        timeTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
                "field 'recyclerView'", RecyclerView.class);
        target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
        // The type background is stored as a plain View with no cast, and unlike the lists and
        // layouts bound around it, it also receives clicks.
        view = Utils.findRequiredView(source, R.id.view_type_bg, "field 'viewTypeBg' and method 'onClick'");
        target.viewTypeBg = view;
        typeBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'",
                TextView.class);
        target.titleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleParent'",
                LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_manual_queries, "field 'btnManualQueries' and method 'onClick'");
        target.btnManualQueries = Utils.castView(view, R.id.btn_manual_queries, "field 'btnManualQueries'", AirButton.class);
        manualQueriesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The array is read once at bind time through the root view's context, and unbind does not
        // clear it.
        Context context = source.getContext();
        target.invoice_time_type = context.getResources().getStringArray(R.array.invoice_time_type);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceDemandActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second call fails with the message above rather than on the
        // already-null view fields below.
        this.target = null;

        target.tvServiceType = null;
        target.tvTimeType = null;
        target.recyclerView = null;
        target.rvType = null;
        target.viewTypeBg = null;
        target.llType = null;
        target.titleContent = null;
        target.titleParent = null;
        target.btnManualQueries = null;

        // Removing the listeners means the views no longer hold callbacks that reach the cleared
        // activity.
        serviceTypeView.setOnClickListener(null);
        serviceTypeView = null;
        timeTypeView.setOnClickListener(null);
        timeTypeView = null;
        typeBgView.setOnClickListener(null);
        typeBgView = null;
        manualQueriesView.setOnClickListener(null);
        manualQueriesView = null;
    }
}
