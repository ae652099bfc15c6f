/*
 * Binds the views of a TravelServiceQueryActivity layout into the activity's fields, wires one
 * debounced click handler, and undoes both on unbind. The constructor runs on the UI thread with
 * the inflated root as source. Every lookup is required, so a missing id or a wrong view type
 * fails at bind time. unbind may run only once: a second call throws, and it detaches the button
 * listener so the view stops calling into the activity.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zalnolia.talrarix.common.widget.layout.WarmPromptView;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceWhatView;

public class TravelServiceQueryActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private TravelServiceQueryActivity target;

    /**
     * Kept apart from target.btnGetTrip so that unbind can still reach the button to remove its
     * listener after the activity's fields are cleared.
     */
    private View btnGetTripView;

    @UiThread
    public TravelServiceQueryActivity_ViewBinding(final TravelServiceQueryActivity target, View source) {
        this.target = target;

        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvQueryTitle = Utils.findRequiredViewAsType(source, R.id.tv_query_title, "field 'tvQueryTitle'", TextView.class);
        target.ilIdNumber = Utils.findRequiredViewAsType(source, R.id.il_id_number, "field 'ilIdNumber'", IDNumberLayout.class);
        target.ilTicketNumber = Utils.findRequiredViewAsType(source, R.id.il_ticket_number, "field 'ilTicketNumber'", TicketNumberLayout.class);
        View view;
        // Found as a plain View first because it serves both the typed field and the listener
        // below; castView then checks that it is an AirButton.
        view = Utils.findRequiredView(source, R.id.a_btn_get_trip, "field 'btnGetTrip' and method 'onClick'");
        target.btnGetTrip = Utils.castView(view, R.id.a_btn_get_trip, "field 'btnGetTrip'", AirButton.class);
        btnGetTripView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap calls target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit hooks bracket the activity's handler, so the exit call must
                // stay after target.onClick.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.warmPromptView = Utils.findRequiredViewAsType(source, R.id.warm_prompt_view, "field 'warmPromptView'", WarmPromptView.class);
        target.whatView = Utils.findRequiredViewAsType(source, R.id.what_view, "field 'whatView'", TravelServiceWhatView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelServiceQueryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llEmpty = null;
        target.viewLine = null;
        target.tvQueryTitle = null;
        target.ilIdNumber = null;
        target.ilTicketNumber = null;
        target.btnGetTrip = null;
        target.warmPromptView = null;
        target.whatView = null;
        target.tvEmpty = null;

        // Removing the listener drops the anonymous listener's hold on the activity, which it
        // captured in the constructor.
        btnGetTripView.setOnClickListener(null);
        btnGetTripView = null;
    }
}
