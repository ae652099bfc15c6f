/*
 * Connects the nine view fields of a DialogDoubleDetailFragment to views in its layout and routes
 * clicks on four of those views to the fragment's onClick. The constructor looks up each view and
 * keeps the four clickable ones in private fields, so unbind can reach their listeners later.
 * unbind nulls the fragment's fields, replaces the four listeners and then clears the target. It
 * may run only once.
 */
package com.zalnolia.talrarix.find.double_subcard.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.tendcloud.dot.DotOnclickListener;

public class DialogDoubleDetailFragment_ViewBinding<T extends DialogDoubleDetailFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can reach the same views after the fragment's own fields are nulled.
     */
    private View payConfirmView;
    private View closeDialogView;
    private View matchParentView;
    private View seeDetailView;

    public DialogDoubleDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_pay_info = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tv_pay_info'", TextView.class);
        View view;
        // The message names both the field and the method, since the pay button is a field and
        // also a click source.
        view = Utils.findRequiredView(source, R.id.tv_pay_confirm, "field 'tv_pay_confirm' and method 'onClick'");
        // The single lookup result is cast for the field and reused for the listener and for
        // payConfirmView.
        target.tv_pay_confirm = Utils.castView(view, R.id.tv_pay_confirm, "field 'tv_pay_confirm'", TextView.class);
        payConfirmView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending its reset, so rapid taps do not dismiss or confirm twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Instrumentation enter and exit wrap the delegation, and onClick adds its own
                // enter and exit pair inside.
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_ticket_price = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tv_ticket_price'", TextView.class);
        target.tv_travel_city = Utils.findRequiredViewAsType(source, R.id.tv_travel_city, "field 'tv_travel_city'", AirHtmlTextView.class);
        target.tv_airport_price = Utils.findRequiredViewAsType(source, R.id.tv_airport_price, "field 'tv_airport_price'", AirHtmlTextView.class);
        target.tv_coupon_number = Utils.findRequiredViewAsType(source, R.id.tv_coupon_number, "field 'tv_coupon_number'", AirHtmlTextView.class);
        target.tv_travel_city_two = Utils.findRequiredViewAsType(source, R.id.tv_travel_city_two, "field 'tv_travel_city_two'", AirHtmlTextView.class);
        target.tv_airport_price_two = Utils.findRequiredViewAsType(source, R.id.tv_airport_price_two, "field 'tv_airport_price_two'", AirHtmlTextView.class);
        target.tv_coupon_number_two = Utils.findRequiredViewAsType(source, R.id.tv_coupon_number_two, "field 'tv_coupon_number_two'", AirHtmlTextView.class);
        // This view and the next two exist only as click sources, so no fragment field is
        // assigned.
        closeDialogView = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onClick'");
        closeDialogView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        matchParentView = Utils.findRequiredView(source, R.id.view_match_parent, "method 'onClick'");
        matchParentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        seeDetailView = Utils.findRequiredView(source, R.id.tv_see_detail, "method 'onClick'");
        seeDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than dereferencing the already-nulled click views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_pay_info = null;
        target.tv_pay_confirm = null;
        target.tv_ticket_price = null;
        target.tv_travel_city = null;
        target.tv_airport_price = null;
        target.tv_coupon_number = null;
        target.tv_travel_city_two = null;
        target.tv_airport_price_two = null;
        target.tv_coupon_number_two = null;

        // Each click view gets the listener that getDotOnclickListener returns for null, and then
        // the reference is dropped so the binding holds no views.
        payConfirmView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        payConfirmView = null;
        closeDialogView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        closeDialogView = null;
        matchParentView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        matchParentView = null;
        seeDetailView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        seeDetailView = null;

        // Cleared last, so the check above trips on any later call.
        this.target = null;

    }

}
