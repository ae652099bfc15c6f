/*
 * Binds the views of a PriceTransactLayout from a source view into its fields and routes clicks on
 * the details text to the layout's onClick. unbind reverses both steps. It clears the target
 * first, so a second call throws IllegalStateException.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class PriceTransactLayout_ViewBinding implements Unbinder {
    private PriceTransactLayout target;

    /**
     * Kept so that unbind can remove the listener from the same view the constructor wired.
     */
    private View clickedView;

    @UiThread
    public PriceTransactLayout_ViewBinding(PriceTransactLayout target, View source) {
        this.target = target;

        target.tvNameAmountActually = Utils.findRequiredViewAsType(source, R.id.tvNameAmountActually, "field 'tvNameAmountActually'", TextView.class);
        target.tvAmountActually = Utils.findRequiredViewAsType(source, R.id.tvAmountActually, "field 'tvAmountActually'", TextView.class);
        // The view is looked up once and then used for both the field cast and the listener.
        // findRequiredView throws if the id is absent, and the quoted text names the field and
        // method in that message.
        clickedView = Utils.findRequiredView(source, R.id.tv_details, "field 'tvDetails' and method 'onClick'");
        target.tvDetails = Utils.castView(clickedView, R.id.tv_details, "field 'tvDetails'", TextView.class);
        // The debouncing base class ignores repeat clicks until its re-enable runs, so rapid taps
        // reach onClick once.
        clickedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls bracket target.onClick, so the instrumentation records
                // the click around the handler.
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.btnTransact = Utils.findRequiredViewAsType(source, R.id.btnTransact, "field 'btnTransact'", AirButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceTransactLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNameAmountActually = null;
        target.tvAmountActually = null;
        target.tvDetails = null;
        target.btnTransact = null;

        // Removing the listener drops its reference to the target before the view field itself is
        // cleared.
        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
