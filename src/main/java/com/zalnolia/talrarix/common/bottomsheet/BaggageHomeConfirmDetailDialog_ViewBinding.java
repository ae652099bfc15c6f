/*
 * Binds BaggageHomeConfirmDetailDialog's ten view fields from the source view. It gives three
 * views debounced click handlers that call onViewClick between the instrumentation's enter and
 * exit calls. The order-details text and the submit button are both fields and click targets,
 * while the close icon is only a click target. Each clickable view is kept in view, view2 or view3
 * so that unbind can detach its listener after nulling the dialog's fields. unbind works once and
 * throws on a second call.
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
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class BaggageHomeConfirmDetailDialog_ViewBinding implements Unbinder {
    private BaggageHomeConfirmDetailDialog target;

    /**
     * These hold the order-details text, the submit button and the close icon, in that order,
     * matching the order of the steps in unbind.
     */
    private View view;
    private View view2;
    private View view3;

    @UiThread
    public BaggageHomeConfirmDetailDialog_ViewBinding(BaggageHomeConfirmDetailDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and its message names the field.
        target.tl_fee_a = Utils.findRequiredViewAsType(source, R.id.tl_fee_a, "field 'tl_fee_a'", TitleContentLayout.class);
        target.tl_fee_b = Utils.findRequiredViewAsType(source, R.id.tl_fee_b, "field 'tl_fee_b'", TitleContentLayout.class);
        target.tl_baggage_count = Utils.findRequiredViewAsType(source, R.id.tl_baggage_count, "field 'tl_baggage_count'", TitleContentLayout.class);
        target.tl_pay_fee = Utils.findRequiredViewAsType(source, R.id.tl_pay_fee, "field 'tl_pay_fee'", TitleContentLayout.class);
        target.tl_coupon = Utils.findRequiredViewAsType(source, R.id.tl_coupon, "field 'tl_coupon'", TitleContentLayout.class);
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", MarqueeTextView.class);
        // The local view is reused for each clickable lookup, so the field it is copied into
        // decides which listener unbind later removes.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_order_details, "field 'tv_order_details' and method 'onViewClick'");
        // castView checks the type of a view already found for its click handler, so one lookup
        // serves both the field and the listener.
        target.tv_order_details = Utils.castView(view, R.id.tv_order_details, "field 'tv_order_details'", TextView.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit' and method 'onViewClick'");
        target.tv_seat_chose_book_submit = Utils.castView(view, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
        // Stored before the local is reassigned for the close icon; otherwise the submit button's
        // listener could not be removed.
        this.view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Looked up only for its click handler; no dialog field receives it.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
        this.view3 = view;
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
        BaggageHomeConfirmDetailDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the rest of the cleanup means a repeated call fails at the check
        // above instead of touching views twice.
        this.target = null;

        target.tl_fee_a = null;
        target.tl_fee_b = null;
        target.tl_baggage_count = null;
        target.tl_pay_fee = null;
        target.tl_coupon = null;
        target.tv_tag = null;
        target.tv_price = null;
        target.tv_title = null;
        target.tv_order_details = null;
        target.tv_seat_chose_book_submit = null;

        // Listeners are removed through the views kept here, because the dialog's fields are
        // already null at this point.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
