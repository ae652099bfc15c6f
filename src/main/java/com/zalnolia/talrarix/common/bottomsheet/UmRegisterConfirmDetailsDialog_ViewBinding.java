/*
 * Binds UmRegisterConfirmDetailsDialog's six text views from the inflated layout and wires two of
 * them, the submit view and the order-details view, to the dialog's onViewClick. Each listener is
 * a debounced Butter Knife listener, and the instrumentation enter and exit calls bracket each
 * forwarded click. The two clickable views are held in their own fields so unbind can detach their
 * listeners after clearing the target's fields. A binding can be unbound only once.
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

public class UmRegisterConfirmDetailsDialog_ViewBinding implements Unbinder {
    private UmRegisterConfirmDetailsDialog target;

    /**
     * Held only for unbind, which removes this view's listener.
     */
    private View orderDetailsView;
    private View bookSubmitView;

    @UiThread
    public UmRegisterConfirmDetailsDialog_ViewBinding(final UmRegisterConfirmDetailsDialog target, View source) {
        this.target = target;

        View view;
        target.tv_dialog_sheet_checkin_title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_sheet_checkin_title, "field 'tv_dialog_sheet_checkin_title'", TextView.class);
        // Looked up as a plain View first, so the same reference can be cast into the field and
        // also kept for its listener.
        view = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit' and method 'onViewClick'");
        target.tv_seat_chose_book_submit = Utils.castView(view, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
        bookSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // These three views are display-only and get no listener.
        target.tv_pay_lounge_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_lounge_price, "field 'tv_pay_lounge_price'", TextView.class);
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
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
    }

    @Override
    @CallSuper
    public void unbind() {
        UmRegisterConfirmDetailsDialog target = this.target;
        // The guard, together with nulling target right away, makes a repeated unbind throw
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_dialog_sheet_checkin_title = null;
        target.tv_seat_chose_book_submit = null;
        target.tv_pay_lounge_price = null;
        target.tv_tag = null;
        target.tv_price = null;
        target.tv_order_details = null;

        // Listeners are removed through the kept views, because the target's fields are already
        // null at this point.
        bookSubmitView.setOnClickListener(null);
        bookSubmitView = null;
        orderDetailsView.setOnClickListener(null);
        orderDetailsView = null;
    }
}
