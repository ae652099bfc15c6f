/*
 * Binds the nine annotated views of BuyWelneDorDetailsDialog from the source view and adds click
 * handling to two of them, the submit view and the order-details label. Both route into
 * onViewClick, which tells them apart by view id. Those two views are also kept in fields here
 * because unbind needs them to remove the listeners after it nulls every bound field on the
 * dialog.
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
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class BuyWelneDorDetailsDialog_ViewBinding implements Unbinder {
    private BuyWelneDorDetailsDialog target;

    /**
     * Kept only so that unbind can take the listener off the submit view.
     */
    private View submitView;
    /**
     * Kept only so that unbind can take the listener off the order-details label.
     */
    private View orderDetailsView;

    @UiThread
    public BuyWelneDorDetailsDialog_ViewBinding(final BuyWelneDorDetailsDialog target, View source) {
        this.target = target;

        // Reused for each view that gets a click listener.
        View view;
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        // Looked up as a plain View first, so one reference serves both the cast into the field
        // and the listener; the error text names the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit' and method 'onViewClick'");
        target.tv_seat_chose_book_submit = Utils.castView(view, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
        submitView = view;
        // The debouncing listener drops rapid repeat taps, so onSubmit is not called twice by a
        // double tap. The instrumentation calls wrap the dispatch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Each required lookup throws if its id is missing or the view has the wrong type, so a
        // layout lacking any of these views fails at bind time rather than later in
        // prepareContent.
        target.tv_ticket_price = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tv_ticket_price'", TextView.class);
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_details, "field 'tv_order_details' and method 'onViewClick'");
        target.tv_order_details = Utils.castView(view, R.id.tv_order_details, "field 'tv_order_details'", TextView.class);
        orderDetailsView = view;
        // Same dispatch as the submit view; onViewClick's switch sends this id straight to
        // dismiss.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tvPersonType = Utils.findRequiredViewAsType(source, R.id.tvPersonType, "field 'tvPersonType'", TextView.class);
        target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", TextView.class);
        target.cl_coupon_account = Utils.findRequiredViewAsType(source, R.id.cl_coupon_account, "field 'cl_coupon_account'", TitleContentLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyWelneDorDetailsDialog target = this.target;
        // A repeated unbind throws, since target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_view = null;
        target.tv_seat_chose_book_submit = null;
        target.tv_ticket_price = null;
        target.tv_tag = null;
        target.tv_price = null;
        target.tv_order_details = null;
        target.tvPersonType = null;
        target.tv_coupon_name = null;
        target.cl_coupon_account = null;

        // Removing the listeners stops clicks from reaching a dialog that no longer holds its
        // views.
        submitView.setOnClickListener(null);
        submitView = null;
        orderDetailsView.setOnClickListener(null);
        orderDetailsView = null;
    }
}
