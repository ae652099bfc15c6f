/*
 * Connects ElectronicInvoiceDetailsActivity's annotated fields and click method to the inflated
 * views, in the form ButterKnife generates. The constructor looks up each required view and stores
 * it in the target. It gives the change, send and view-PDF buttons debouncing listeners that
 * forward to onViewClick between the instrumentation enter and exit calls. unbind reverses all of
 * it, and the three button fields keep the views so their listeners can be removed then.
 */
package com.neu.airchina.wallet.electronicinvoice;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class ElectronicInvoiceDetailsActivity_ViewBinding<T extends ElectronicInvoiceDetailsActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    /**
     * Kept only so unbind can detach each click listener; viewPdfButton has no matching field in
     * the activity.
     */
    private View changeButton;
    private View sendButton;
    private View viewPdfButton;

    @UiThread
    public ElectronicInvoiceDetailsActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Reused for each clickable view: it is found once, cast into the target field where one
        // exists, remembered here, then given its listener.
        View view;
        // A missing id or a view of another type makes this lookup throw with the quoted
        // description, so the layout must contain all of these views.
        target.tv_ele_invoice_details_price = Utils.findRequiredViewAsType(source, R.id.tv_ele_invoice_details_price, "field 'tv_ele_invoice_details_price'", TextView.class);
        target.tv_ele_invoice_details_name = Utils.findRequiredViewAsType(source, R.id.tv_ele_invoice_details_name, "field 'tv_ele_invoice_details_name'", TextView.class);
        target.tv_ele_invoice_details_date = Utils.findRequiredViewAsType(source, R.id.tv_ele_invoice_details_date, "field 'tv_ele_invoice_details_date'", TextView.class);
        target.tv_ele_invoice_details_regist_num = Utils.findRequiredViewAsType(source, R.id.tv_ele_invoice_details_regist_num, "field 'tv_ele_invoice_details_regist_num'", TextView.class);
        target.tv_ele_invoice_details_service_type = Utils.findRequiredViewAsType(source, R.id.tv_ele_invoice_details_service_type, "field 'tv_ele_invoice_details_service_type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_ele_invoice_change, "field 'btn_ele_invoice_change' and method 'onViewClick'");
        target.btn_ele_invoice_change = Utils.castView(view, R.id.btn_ele_invoice_change, "field 'btn_ele_invoice_change'", TextView.class);
        changeButton = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // and re-enabled on the next main-thread pass, so a quick double tap does not start two
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The enter and exit calls bracket the forwarded click so the instrumentation can
                // time the handler's work.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ele_invoice_send, "field 'btn_ele_invoice_send' and method 'onViewClick'");
        target.btn_ele_invoice_send = Utils.castView(view, R.id.btn_ele_invoice_send, "field 'btn_ele_invoice_send'", TextView.class);
        sendButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This button has no field in the activity, so it is found and given a listener but never
        // cast or stored in the target.
        view = Utils.findRequiredView(source, R.id.btn_ele_invoice_view, "method 'onViewClick'");
        viewPdfButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local before super.unbind, so the clearing below does not depend
        // on what the base class leaves in this.target.
        T target = this.target;
        super.unbind();
        target.tv_ele_invoice_details_price = null;
        target.tv_ele_invoice_details_name = null;
        target.tv_ele_invoice_details_date = null;
        target.tv_ele_invoice_details_regist_num = null;
        target.tv_ele_invoice_details_service_type = null;
        target.btn_ele_invoice_change = null;
        target.btn_ele_invoice_send = null;
        // Listeners are removed and references dropped so the views no longer hold the activity;
        // calling unbind a second time would hit the already-nulled fields.
        this.changeButton.setOnClickListener(null);
        this.changeButton = null;
        this.sendButton.setOnClickListener(null);
        this.sendButton = null;
        this.viewPdfButton.setOnClickListener(null);
        this.viewPdfButton = null;
    }
}
