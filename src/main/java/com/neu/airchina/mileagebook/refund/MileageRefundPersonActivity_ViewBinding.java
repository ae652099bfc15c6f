/*
 * Binds the passenger selection screen: it assigns the insurance checkbox and the expandable list
 * to the activity's fields and sends clicks on the refund button to onClickRefund. The button is
 * kept in refundButton so that unbind can detach its listener after clearing both fields.
 */
package com.neu.airchina.mileagebook.refund;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.neu.airchina.refund.view.CustomExpandableListView;
import com.zalnolia.talrarix.R;

public class MileageRefundPersonActivity_ViewBinding<T extends MileageRefundPersonActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    /**
     * Held only so unbind can remove the listener, which captures the target activity.
     */
    private View refundButton;

    @UiThread
    public MileageRefundPersonActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.cbx_refund_insurance = Utils.findRequiredViewAsType(source, R.id.cbx_refund_insurance, "field 'cbx_refund_insurance'", CheckBox.class);
        target.expand_list_rfund = Utils.findRequiredViewAsType(source, R.id.expand_list_rfund, "field 'expand_list_rfund'", CustomExpandableListView.class);
        // A layout without btn_refund_ticket makes this lookup throw, and the quoted text names
        // onClickRefund in the error message.
        view = Utils.findRequiredView(source, R.id.btn_refund_ticket, "method 'onClickRefund'");
        refundButton = view;
        // The debouncing listener ignores a second tap that arrives before its reset is posted, so
        // a double tap starts only one price query.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClickRefund(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local before super.unbind() so the field resets below still
        // reach the activity.
        T target = this.target;
        super.unbind();

        target.cbx_refund_insurance = null;
        target.expand_list_rfund = null;

        refundButton.setOnClickListener(null);
        refundButton = null;
    }
}
