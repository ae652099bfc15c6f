/*
 * Binds the five views of a TicketUpgradeButton from its inflated layout and releases them again.
 * The constructor requires each view by id and fails if one is missing or of the wrong type. Only
 * the fee view also gets a debounced click listener, which calls the target's onClick. unbind
 * nulls every field, removes that listener and may run only once.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class TicketUpgradeButton_ViewBinding implements Unbinder {
    private TicketUpgradeButton target;

    /**
     * The fee view is kept here as well as in the target's field, because unbind clears the field
     * first and still needs the view to remove its listener.
     */
    private View viewUpgradeFeeUnit;

    @UiThread
    public TicketUpgradeButton_ViewBinding(final TicketUpgradeButton target, View source) {
        this.target = target;

        View view;
        target.iv_upgrade_bg = Utils.findRequiredViewAsType(source, R.id.iv_upgrade_bg, "field 'iv_upgrade_bg'", ImageView.class);
        target.tv_upgrade_title = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_title, "field 'tv_upgrade_title'", TextView.class);
        target.tv_first_cabin = Utils.findRequiredViewAsType(source, R.id.tv_first_cabin, "field 'tv_first_cabin'", TextView.class);
        // Found once as a plain View so that the same instance can be cast into the field, kept
        // for unbinding and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_upgrade_fee_unit, "field 'tv_upgrade_fee_unit' and method 'onClick'");
        target.tv_upgrade_fee_unit = Utils.castView(view, R.id.tv_upgrade_fee_unit, "field 'tv_upgrade_fee_unit'", TextView.class);
        viewUpgradeFeeUnit = view;
        // The debouncing listener ignores quick repeated taps until it enables itself again, so a
        // burst of taps reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_upgrade_tipinfo = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_tipinfo, "field 'tv_upgrade_tipinfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketUpgradeButton target = this.target;
        // A null target means unbind already ran; calling it again throws instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_upgrade_bg = null;
        target.tv_upgrade_title = null;
        target.tv_first_cabin = null;
        target.tv_upgrade_fee_unit = null;
        target.tv_upgrade_tipinfo = null;

        viewUpgradeFeeUnit.setOnClickListener(null);
        viewUpgradeFeeUnit = null;
    }
}
