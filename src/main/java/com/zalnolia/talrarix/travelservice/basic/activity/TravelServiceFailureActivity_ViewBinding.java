/*
 * Binds the failure screen's tip text and home button by id and routes clicks on that button to
 * the activity's onClick. unbind clears both fields and detaches the listener.
 */
package com.zalnolia.talrarix.travelservice.basic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class TravelServiceFailureActivity_ViewBinding implements Unbinder {
    private TravelServiceFailureActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View viewBackHomepage;

    @UiThread
    public TravelServiceFailureActivity_ViewBinding(final TravelServiceFailureActivity target, View source) {
        this.target = target;

        View view;
        target.tvFailureTip = Utils.findRequiredViewAsType(source, R.id.tv_failure_tip, "field 'tvFailureTip'", TextView.class);
        // One required lookup serves both the field and the click handler. A missing id throws
        // with a message naming both.
        view = Utils.findRequiredView(source, R.id.btn_back_homepage, "field 'btnBackHomepage' and method 'onClick'");
        target.btnBackHomepage = Utils.castView(view, R.id.btn_back_homepage, "field 'btnBackHomepage'", AirButton.class);
        viewBackHomepage = view;
        // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap calls onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit monitoring hooks bracket the activity's handler.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelServiceFailureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFailureTip = null;
        target.btnBackHomepage = null;

        // Detaching the listener drops the anonymous class's reference to the activity.
        viewBackHomepage.setOnClickListener(null);
        viewBackHomepage = null;
    }
}
