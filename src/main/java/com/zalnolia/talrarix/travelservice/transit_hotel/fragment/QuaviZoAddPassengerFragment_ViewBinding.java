/*
 * Connects the add-passenger dialog's layout to its fields and click handler. The constructor
 * looks up the two input layouts and the add button. It then registers a debouncing listener on
 * each of the four clickable views, and each listener calls target.onClick between
 * NBSActionInstrumentation enter and exit calls. unbind reverses this, clearing the fragment's
 * view fields and every listener.
 */
package com.zalnolia.talrarix.travelservice.transit_hotel.fragment;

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

public class QuaviZoAddPassengerFragment_ViewBinding implements Unbinder {
    private QuaviZoAddPassengerFragment target;

    /**
     * The four clickable views are stored in the order btnAdd, flTopClose, vBack, tvCancel, so
     * that unbind can detach each one's listener.
     */
    private View view2131362062;
    private View view2131368036;
    private View view2131363862;
    private View view2131363312;

    @UiThread
    public QuaviZoAddPassengerFragment_ViewBinding(final QuaviZoAddPassengerFragment target, View source) {
        this.target = target;

        target.ilIdNumber = Utils.findRequiredViewAsType(source, R.id.ilIdNumber, "field 'ilIdNumber'", IDNumberLayout.class);
        target.ilTicketNumber = Utils.findRequiredViewAsType(source, R.id.ilTicketNumber, "field 'ilTicketNumber'", TicketNumberLayout.class);
        View view;
        // btnAdd is both a field and a click source, so it is found once and then cast to
        // AirButton; the other three views only receive clicks and are never cast.
        view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
        target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", AirButton.class);
        view2131362062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The instrumentation enter and exit calls surround target.onClick, which then
                // branches on the clicked view's id.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.flTopClose, "method 'onClick'");
        view2131368036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.vBack, "method 'onClick'");
        view2131363862 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
        view2131363312 = view;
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
        QuaviZoAddPassengerFragment target = this.target;
        // A second unbind throws instead of clearing twice; target is set to null first, before
        // any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ilIdNumber = null;
        target.ilTicketNumber = null;
        target.btnAdd = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds target and would otherwise keep the fragment reachable from its view.
        view2131362062.setOnClickListener(null);
        view2131362062 = null;
        view2131368036.setOnClickListener(null);
        view2131368036 = null;
        view2131363862.setOnClickListener(null);
        view2131363862 = null;
        view2131363312.setOnClickListener(null);
        view2131363312 = null;
    }
}
