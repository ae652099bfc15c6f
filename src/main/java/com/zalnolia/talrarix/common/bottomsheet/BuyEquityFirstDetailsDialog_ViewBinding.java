/*
 * Finds every view the dialog needs under a root view, writes each into the dialog's
 * package-visible fields, and routes clicks on the confirm and order-details views to the dialog's
 * onViewClick. The two clickable views are also kept here so that unbind can detach their
 * listeners. The constructor and unbind work as a pair: unbind clears every field it set on the
 * dialog and throws if called a second time.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class BuyEquityFirstDetailsDialog_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value is what marks the bindings as already cleared.
     */
    private BuyEquityFirstDetailsDialog target;

    /**
     * Kept only so unbind can remove the click listener from these views.
     */
    private View submitView;
    private View orderDetailsView;

    @UiThread
    public BuyEquityFirstDetailsDialog_ViewBinding(BuyEquityFirstDetailsDialog target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, quoting the given field description, when the id is absent or
        // the view has another type, so a layout mismatch fails here rather than leaving a null
        // field.
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit' and method 'onViewClick'");
        target.tv_seat_chose_book_submit = Utils.castView(view, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
        submitView = view;
        // The debouncing listener drops a click that arrives right after an earlier one, so a
        // quick double tap reaches onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Enter and exit calls bracket the dialog's handler for click instrumentation; if
                // onViewClick throws, the exit call is skipped.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_ticket_price = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tv_ticket_price'", TextView.class);
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        // Clickable views are looked up untyped first, because the untyped view is what gets the
        // listener and the cast copy is what the field stores.
        view = Utils.findRequiredView(source, R.id.tv_order_details, "field 'tv_order_details' and method 'onViewClick'");
        target.tv_order_details = Utils.castView(view, R.id.tv_order_details, "field 'tv_order_details'", TextView.class);
        orderDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvPersonType = Utils.findRequiredViewAsType(source, R.id.tvPersonType, "field 'tvPersonType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is copied to a local and the field nulled before anything else, so a repeated
        // unbind hits the null check and throws.
        BuyEquityFirstDetailsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_view = null;
        target.tv_seat_chose_book_submit = null;
        target.tv_ticket_price = null;
        target.tv_tag = null;
        target.tv_price = null;
        target.tv_order_details = null;
        target.tvPersonType = null;

        // Removing the listeners breaks the reference from the views back to the dialog held by
        // the anonymous handlers.
        submitView.setOnClickListener(null);
        submitView = null;
        orderDetailsView.setOnClickListener(null);
        orderDetailsView = null;
    }
}
