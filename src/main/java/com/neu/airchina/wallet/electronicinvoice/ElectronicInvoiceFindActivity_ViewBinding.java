/*
 * Connects the activity's bound fields to views in the layout and routes clicks on the
 * service-type field and the submit button to onSubmitClick, each wrapped in the agent's click
 * enter and exit calls. unbind reverses the wiring by nulling the fields and removing both
 * listeners.
 */
package com.neu.airchina.wallet.electronicinvoice;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class ElectronicInvoiceFindActivity_ViewBinding<T extends ElectronicInvoiceFindActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    /**
     * Both clickable views are kept so unbind can detach their listeners.
     */
    private View serviceTypeView;
    private View submitView;

    @UiThread
    public ElectronicInvoiceFindActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tv_ele_invoice_price_title = Utils.findRequiredViewAsType(source, R.id.tv_ele_invoice_price_title, "field 'tv_ele_invoice_price_title'", TextView.class);
        target.tv_ele_invoice_serice_ticket_num = Utils.findRequiredViewAsType(source, R.id.tv_ele_invoice_serice_ticket_num, "field 'tv_ele_invoice_serice_ticket_num'", TextView.class);
        target.et_ele_invoice_ticket_num = Utils.findRequiredViewAsType(source, R.id.et_ele_invoice_ticket_num, "field 'et_ele_invoice_ticket_num'", EditText.class);
        target.et_ele_invoice_price = Utils.findRequiredViewAsType(source, R.id.et_ele_invoice_price, "field 'et_ele_invoice_price'", EditText.class);
        // Looked up once as a plain View so the same instance serves as the EditText field and as
        // the click target.
        serviceTypeView = Utils.findRequiredView(source, R.id.et_ele_invoice_service_type, "field 'et_ele_invoice_service_type' and method 'onSubmitClick'");
        target.et_ele_invoice_service_type = Utils.castView(serviceTypeView, R.id
                .et_ele_invoice_service_type, "field 'et_ele_invoice_service_type'", EditText.class);
        // DebouncingOnClickListener drops rapid repeat clicks; the agent's enter and exit calls
        // bracket the handler so its duration is recorded.
        serviceTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onSubmitClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_ele_price_des = Utils.findRequiredViewAsType(source, R.id.tv_ele_price_des, "field 'tv_ele_price_des'", TextView.class);
        submitView = Utils.findRequiredView(source, R.id.btn_ele_invoice_submit, "method 'onSubmitClick'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onSubmitClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before super.unbind runs, so the field clearing below uses the target
        // as it was.
        T target = this.target;

        super.unbind();

        target.tv_ele_invoice_price_title = null;
        target.tv_ele_invoice_serice_ticket_num = null;
        target.et_ele_invoice_ticket_num = null;
        target.et_ele_invoice_price = null;
        target.et_ele_invoice_service_type = null;
        target.tv_ele_price_des = null;

        // Removing the listeners and dropping the references keeps the views from holding the
        // activity after unbinding.
        serviceTypeView.setOnClickListener(null);
        serviceTypeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
