/*
 * Wires SeatChoseOrderConfirmDialog to its inflated view. The constructor finds each required view
 * by id, casts it into the dialog's field and attaches debounced click listeners to the submit and
 * order-details views. Each listener calls the dialog's onViewClick between instrumentation enter
 * and exit calls. The two clickable views are kept in fields so unbind can detach their listeners.
 * unbind works once and nulls every field it set.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class SeatChoseOrderConfirmDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private SeatChoseOrderConfirmDialog target;

    /**
     * Held only so unbind can remove the listener installed on it.
     */
    private View submitView;
    private View orderDetailsView;

    @UiThread
    public SeatChoseOrderConfirmDialog_ViewBinding(SeatChoseOrderConfirmDialog target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error Butter Knife reports when the id is missing
        // or has the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit' and method 'onViewClick'");
        target.tv_seat_chose_book_submit = Utils.castView(view, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
        submitView = view;
        // Butter Knife's debouncing listener ignores clicks that come in quick succession before
        // calling doClick, which limits repeated confirms from a fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls bracket the dialog handler so the click can be
                // recorded; exit runs only if onViewClick returns normally.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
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
        // Views with no click handler are looked up and cast in a single call.
        target.tv_seat_chose_fee = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_fee, "field 'tv_seat_chose_fee'", AirHtmlTextView.class);
        target.tv_seat_chose_coupon_fee = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_coupon_fee, "field 'tv_seat_chose_coupon_fee'", AirHtmlTextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_seat_chose_free = Utils.findRequiredView(source, R.id.tv_seat_chose_free, "field 'tv_seat_chose_free'");
        target.tv_mileage_less = Utils.findRequiredViewAsType(source, R.id.tv_mileage_less, "field 'tv_mileage_less'", TextView.class);
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeatChoseOrderConfirmDialog target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_seat_chose_book_submit = null;
        target.tv_order_details = null;
        target.tv_seat_chose_fee = null;
        target.tv_seat_chose_coupon_fee = null;
        target.tv_price = null;
        target.tv_seat_chose_free = null;
        target.tv_mileage_less = null;
        target.tv_tag = null;

        // Removing the listeners drops their hold on the dialog, which the anonymous listeners
        // capture as target.
        submitView.setOnClickListener(null);
        submitView = null;
        orderDetailsView.setOnClickListener(null);
        orderDetailsView = null;
    }
}
