/*
 * Binds the fee dialog's nine views under a root view into the dialog's fields and sends clicks on
 * the details and confirm views to the dialog's onViewClick. Each required lookup throws, quoting
 * the field description, when the id is absent or the view has another type. The two clickable
 * views are kept so unbind can drop their listeners. unbind nulls every bound field on the dialog
 * and throws on a second call.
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

public class ChangeDateFeeInfoDialog_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already cleared.
     */
    private ChangeDateFeeInfoDialog target;

    /**
     * Held only so that unbind can remove the click listeners.
     */
    private View submitView;
    private View orderDetailsView;

    @UiThread
    public ChangeDateFeeInfoDialog_ViewBinding(ChangeDateFeeInfoDialog target, View source) {
        this.target = target;

        View view;
        target.tv_change_date_diff_fee = Utils.findRequiredViewAsType(source, R.id.tv_change_date_diff_fee, "field 'tv_change_date_diff_fee'", TextView.class);
        target.tv_change_date_shouxu_fee = Utils.findRequiredViewAsType(source, R.id.tv_change_date_shouxu_fee, "field 'tv_change_date_shouxu_fee'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        // For a clickable view the untyped result gets the listener and the cast copy goes into
        // the field, so both references come from one lookup.
        view = Utils.findRequiredView(source, R.id.tv_order_details, "field 'tv_order_details' and method 'onViewClick'");
        target.tv_order_details = Utils.castView(view, R.id.tv_order_details, "field 'tv_order_details'", TextView.class);
        orderDetailsView = view;
        // The debouncing listener drops a click that arrives right after an earlier one, so
        // confirm can't fire twice from a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Instrumentation enter and exit wrap the dialog's handler; the exit call is
                // skipped if onViewClick throws.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit' and method 'onViewClick'");
        target.tv_seat_chose_book_submit = Utils.castView(view, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_change_date_shouxu_coupon_tag = Utils.findRequiredViewAsType(source, R.id.tv_change_date_shouxu_coupon_tag, "field 'tv_change_date_shouxu_coupon_tag'", TextView.class);
        target.tv_change_date_shouxu_coupon = Utils.findRequiredViewAsType(source, R.id.tv_change_date_shouxu_coupon, "field 'tv_change_date_shouxu_coupon'", TextView.class);
        // Bound as a plain View with no cast, since the dialog only toggles its visibility.
        target.tv_change_date_coupon_title = Utils.findRequiredView(source, R.id.tv_change_date_coupon_title, "field 'tv_change_date_coupon_title'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target to a local and nulling the field first makes a repeated unbind fail
        // fast with the exception.
        ChangeDateFeeInfoDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_change_date_diff_fee = null;
        target.tv_change_date_shouxu_fee = null;
        target.tv_price = null;
        target.tv_tag = null;
        target.tv_order_details = null;
        target.tv_seat_chose_book_submit = null;
        target.tv_change_date_shouxu_coupon_tag = null;
        target.tv_change_date_shouxu_coupon = null;
        target.tv_change_date_coupon_title = null;

        // Detaching the listeners removes the views' references back to the dialog held by the
        // anonymous handlers.
        orderDetailsView.setOnClickListener(null);
        orderDetailsView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
