/*
 * Looks up the activity's toolbar, edit fields and query button and routes button clicks to the
 * activity's onClick. unbind reverses this: it clears the fields and detaches the listener.
 */
package com.zalnolia.talrarix.ticketbook.activity;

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
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;

public class TicketAdtQueryActivity_ViewBinding implements Unbinder {
    private TicketAdtQueryActivity target;
    /**
     * Kept so unbind can detach the click listener.
     */
    private View queryTravelView;

    @UiThread
    public TicketAdtQueryActivity_ViewBinding(TicketAdtQueryActivity target, View source) {
        this.target = target;

        target.iv_toolbar_back= Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);

        target.toolbar=Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.tv_toolbar_title=Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);

        target.et_adt_name=Utils.findRequiredViewAsType(source, R.id.et_adt_name, "field 'et_adt_name'", AirSimpleEditText.class);

        target.et_ticket_no=Utils.findRequiredViewAsType(source, R.id.et_ticket_no, "field 'et_ticket_no'", AirEnglishNumberEditText.class);

        // Found as a plain View first, because the same view serves both the field and the click
        // listener; it is then cast.
        View queryTravelView = Utils.findRequiredView(source, R.id.btn_query_travel, "field 'btn_query_travel' and method 'onClick'");

        target.btn_query_travel=Utils.castView(queryTravelView, R.id.btn_query_travel, "field 'btn_query_travel'", Button.class);
        this.queryTravelView = queryTravelView;
        // The debouncing listener ignores a click that comes too soon after the previous one.
        queryTravelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Instrumentation wraps the call here, and the activity's onClick calls the same
                // enter and exit hooks, so each click is reported in nested form.
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        TicketAdtQueryActivity target = this.target;
        // Unbinding twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.et_adt_name = null;
        target.et_ticket_no = null;
        target.btn_query_travel = null;

        // Detaching the listener stops the button holding this binding and, through it, the
        // activity.
        queryTravelView.setOnClickListener(null);
        queryTravelView = null;

    }
}
