/*
 * Fills the receipt button's view fields by ID from a source view and routes taps on the content
 * row to its onClick through a debounced listener wrapped in instrumentation enter and exit calls.
 * unbind clears the four fields and detaches the click listener, and it can succeed only once per
 * binding.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;

public class ECardReceiptButton_ViewBinding implements Unbinder {
    private ECardReceiptButton target;

    /**
     * Kept so unbind can remove the click listener installed on it.
     */
    private View receiptContentView;

    @UiThread
    public ECardReceiptButton_ViewBinding(final ECardReceiptButton target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the ID is missing or the view has a different type, and the
        // message names the field.
        target.switch_receipt_button = Utils.findRequiredViewAsType(source, R.id.switch_receipt_button, "field 'switch_receipt_button'", SwitchButton.class);
        // Fetched once as a plain View so one reference can be cast into the field and also
        // receive the click listener.
        view = Utils.findRequiredView(source, R.id.tv_receipt_content, "field 'tv_receipt_content' and method 'onClick'");
        target.tv_receipt_content = Utils.castView(view, R.id.tv_receipt_content, "field 'tv_receipt_content'", TextView.class);
        receiptContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_not_receipt = Utils.findRequiredViewAsType(source, R.id.tv_not_receipt, "field 'tv_not_receipt'", TextView.class);
        target.view_receipt_line = Utils.findRequiredView(source, R.id.view_receipt_line, "field 'view_receipt_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ECardReceiptButton target = this.target;
        // target is set to null on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switch_receipt_button = null;
        target.tv_receipt_content = null;
        target.tv_not_receipt = null;
        target.view_receipt_line = null;

        receiptContentView.setOnClickListener(null);
        receiptContentView = null;
    }
}
