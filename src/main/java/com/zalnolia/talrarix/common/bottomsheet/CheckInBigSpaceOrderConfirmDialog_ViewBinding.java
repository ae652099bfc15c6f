/*
 * Binds CheckInBigSpaceOrderConfirmDialog's @BindView fields to views found in the source view. It
 * sends clicks on the submit view and the order details view to the same onViewClick, which tells
 * them apart by view id. unbind nulls every bound field and detaches both listeners. The binder
 * keeps its own references to those two views so it can do this after the dialog's fields are
 * cleared. unbind can run only once.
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
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class CheckInBigSpaceOrderConfirmDialog_ViewBinding implements Unbinder {
    private CheckInBigSpaceOrderConfirmDialog target;

    /**
     * Kept apart from the dialog's fields because unbind nulls those fields before it detaches
     * listeners.
     */
    private View bookSubmitView;
    private View orderDetailsView;

    @UiThread
    public CheckInBigSpaceOrderConfirmDialog_ViewBinding(CheckInBigSpaceOrderConfirmDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing. The text names both
        // the field and the method because this view feeds both.
        view = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit' and method 'onViewClick'");
        target.tv_seat_chose_book_submit = Utils.castView(view, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
        bookSubmitView = view;
        // Each listener debounces repeated taps and wraps onViewClick in instrumentation enter and
        // exit calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The same local is reused here, which is safe because the first view is already held in
        // bookSubmitView.
        view = Utils.findRequiredView(source, R.id.tv_order_details, "field 'tv_order_details' and method 'onViewClick'");
        target.tv_order_details = Utils.castView(view, R.id.tv_order_details, "field 'tv_order_details'", TextView.class);
        orderDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // These views are only read and filled by the dialog, so they get no listeners. Each
        // lookup throws on a missing id or a wrong type.
        target.tv_seat_chose_fee = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_fee, "field 'tv_seat_chose_fee'", AirHtmlTextView.class);
        target.tv_seat_chose_coupon_fee = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_coupon_fee, "field 'tv_seat_chose_coupon_fee'", AirHtmlTextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        // Bound as a plain View, so no cast check is made beyond finding the id.
        target.tv_seat_chose_free = Utils.findRequiredView(source, R.id.tv_seat_chose_free, "field 'tv_seat_chose_free'");
        target.tv_mileage_less = Utils.findRequiredViewAsType(source, R.id.tv_mileage_less, "field 'tv_mileage_less'", TextView.class);
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckInBigSpaceOrderConfirmDialog target = this.target;
        // A second unbind fails here because the first one cleared target.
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

        // The saved views are used here because the dialog's fields were already nulled above.
        bookSubmitView.setOnClickListener(null);
        bookSubmitView = null;
        orderDetailsView.setOnClickListener(null);
        orderDetailsView = null;
    }
}
