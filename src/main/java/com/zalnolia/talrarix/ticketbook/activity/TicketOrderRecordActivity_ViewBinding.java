/*
 * Binds the views of TicketOrderRecordActivity to its fields and routes the query button's clicks
 * to its onClick, then undoes all of it on unbind. The constructor must run on the UI thread with
 * the inflated root as source; unbind may run once, after which the activity's bound fields are
 * null.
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

public class TicketOrderRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private TicketOrderRecordActivity target;

    /**
     * Held so unbind can detach the click listener even after the activity's button field is
     * cleared.
     */
    private View ticketBookView;

    @UiThread
    public TicketOrderRecordActivity_ViewBinding(final TicketOrderRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout must contain every bound id.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);

        target.et_adt_name = Utils.findRequiredViewAsType(source, R.id.et_adt_name, "field 'et_adt_name'", AirSimpleEditText.class);
        target.et_ticket_no = Utils.findRequiredViewAsType(source, R.id.et_ticket_no, "field 'et_ticket_no'", AirEnglishNumberEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_ticket_book, "field 'btn_ticket_book' and method 'onClick'");
        target.btn_ticket_book = Utils.castView(view, R.id.btn_ticket_book, "field 'btn_ticket_book'", Button.class);
        ticketBookView = view;
        // The debouncing listener drops clicks that arrive in quick succession, and each accepted
        // click goes to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketOrderRecordActivity target = this.target;
        // A second unbind fails here rather than silently clearing already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;

        target.et_adt_name = null;
        target.et_ticket_no = null;
        target.btn_ticket_book = null;

        // Removing the listener drops the anonymous listener's reference to the activity along
        // with the view reference.
        ticketBookView.setOnClickListener(null);
        ticketBookView = null;
    }
}
