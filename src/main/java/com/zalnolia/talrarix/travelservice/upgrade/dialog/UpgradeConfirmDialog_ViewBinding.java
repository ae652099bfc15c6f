/*
 * Connects an UpgradeConfirmDialog to its inflated layout. The constructor looks up eleven views
 * by resource id and stores them straight into the dialog's fields. It then hooks the close view
 * and the buy-ticket view so that clicks on either reach the dialog's single onClick(View). unbind
 * reverses this work, nulling the fields and removing both listeners, and may run only once per
 * binding. The constructor must run on the UI thread after the layout exists, because every lookup
 * is required and fails if its id is absent or has another type.
 */
package com.zalnolia.talrarix.travelservice.upgrade.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.TextLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.travelservice.TSPayMethodLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceCouponLayout;

public class UpgradeConfirmDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog so unbind can reach it; it becomes null after unbind, which is how a second
     * unbind call is detected.
     */
    private UpgradeConfirmDialog dialog;
    /**
     * The two click targets are kept only so unbind can remove their listeners; the dialog gets no
     * field for either of them.
     */
    private View dialogCloseView;
    private View buyTicketView;

    @UiThread
    public UpgradeConfirmDialog_ViewBinding(final UpgradeConfirmDialog dialog, View source) {
        this.dialog = dialog;
        // Each quoted name is used only in the error message raised when that required lookup
        // fails.
        dialog.tv_dialog_title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tv_dialog_title'", TextView.class);
        dialog.tl_upgrade_fee = Utils.findRequiredViewAsType(source, R.id.tl_upgrade_fee, "field 'tl_upgrade_fee'", TextLayout.class);
        dialog.cl_payment_method = Utils.findRequiredViewAsType(source, R.id.cl_payment_method, "field 'cl_payment_method'", TSPayMethodLayout.class);
        dialog.tscl_coupon = Utils.findRequiredViewAsType(source, R.id.tscl_coupon, "field 'tscl_coupon'", TravelServiceCouponLayout.class);
        dialog.tl_seat_num = Utils.findRequiredViewAsType(source, R.id.tl_seat_num, "field 'tl_seat_num'", TextLayout.class);
        dialog.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
        dialog.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        dialog.tv_seat_chose_book_submit = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_book_submit, "field 'tv_seat_chose_book_submit'", TextView.class);
        dialog.tv_mileage_less = Utils.findRequiredViewAsType(source, R.id.tv_mileage_less, "field 'tv_mileage_less'", TextView.class);
        dialog.tv_seat_chose_free = Utils.findRequiredViewAsType(source, R.id.tv_seat_chose_free, "field 'tv_seat_chose_free'", TextView.class);
        dialog.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
        dialogCloseView = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        // The debouncing listener drops rapid repeat clicks, and the instrumentation enter/exit
        // pair brackets the forwarded call. Both views call the same onClick, so the dialog must
        // tell them apart by view id.
        dialogCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dialog.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        buyTicketView = Utils.findRequiredView(source, R.id.tv_upgrade_buy_ticket, "method 'onClick'");
        buyTicketView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dialog.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpgradeConfirmDialog target = dialog;
        // Rejects a second unbind on the same binding instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        dialog = null;

        target.tv_dialog_title = null;
        target.tl_upgrade_fee = null;
        target.cl_payment_method = null;
        target.tscl_coupon = null;
        target.tl_seat_num = null;
        target.tv_tag = null;
        target.tv_price = null;
        target.tv_seat_chose_book_submit = null;
        target.tv_mileage_less = null;
        target.tv_seat_chose_free = null;
        target.layout_content = null;

        // Listeners are removed before the references are dropped, so a view that outlives this
        // binding no longer calls into a dialog whose fields are now null.
        dialogCloseView.setOnClickListener(null);
        dialogCloseView = null;
        buyTicketView.setOnClickListener(null);
        buyTicketView = null;
    }
}
