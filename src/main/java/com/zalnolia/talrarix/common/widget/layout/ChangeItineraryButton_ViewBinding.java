/*
 * Connects a ChangeItineraryButton to the views inside its inflated layout and later releases
 * them. The constructor looks up each required view in source by id and stores it in the target's
 * fields. It also attaches click listeners to the title text and the address container, and both
 * forward to target.onClick. Those two clickable views are also kept in this object's own fields
 * so that unbind can remove their listeners. unbind may run only once; afterwards the target holds
 * no view references.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;

public class ChangeItineraryButton_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value here marks the bindings as already cleared.
     */
    private ChangeItineraryButton target;

    /**
     * Address container, kept so unbind can detach its click listener.
     */
    private View view2131364536;

    /**
     * Title text view, kept so unbind can detach its click listener.
     */
    private View view2131366490;

    @UiThread
    public ChangeItineraryButton_ViewBinding(final ChangeItineraryButton target, View source) {
        this.target = target;

        View view;
        target.switch_itinerary_button = Utils.findRequiredViewAsType(source, R.id.switch_itinerary_button, "field 'switch_itinerary_button'", SwitchButton.class);
        target.tv_itinerary_alert = Utils.findRequiredViewAsType(source, R.id.tv_itinerary_alert, "field 'tv_itinerary_alert'", TextView.class);
        // Looked up as a plain View first, so the same instance can be cast into the field,
        // remembered for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_itinerary_title, "field 'tv_itinerary_title' and method 'onClick'");
        target.tv_itinerary_title = Utils.castView(view, R.id.tv_itinerary_title, "field 'tv_itinerary_title'", TextView.class);
        view2131366490 = view;
        // The debouncing listener drops rapid repeat clicks, and the instrumentation enter and
        // exit calls wrap the target's onClick so the whole handler falls between them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_itinerary_name = Utils.findRequiredViewAsType(source, R.id.tv_itinerary_name, "field 'tv_itinerary_name'", TextView.class);
        target.tv_itinerary_address = Utils.findRequiredViewAsType(source, R.id.tv_itinerary_address, "field 'tv_itinerary_address'", TextView.class);
        target.tv_itinerary_status = Utils.findRequiredViewAsType(source, R.id.tv_itinerary_status, "field 'tv_itinerary_status'", TextView.class);
        target.tv_mail_tip = Utils.findRequiredViewAsType(source, R.id.tv_mail_tip, "field 'tv_mail_tip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_itinerary_address, "field 'rl_itinerary_address' and method 'onClick'");
        target.rl_itinerary_address = Utils.castView(view, R.id.rl_itinerary_address, "field 'rl_itinerary_address'", ConstraintLayout.class);
        view2131364536 = view;
        // Same pattern as the title: the address container also routes to target.onClick, so
        // onClick must tell the two views apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeItineraryButton target = this.target;
        // A second call to unbind fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switch_itinerary_button = null;
        target.tv_itinerary_alert = null;
        target.tv_itinerary_title = null;
        target.tv_itinerary_name = null;
        target.tv_itinerary_address = null;
        target.tv_itinerary_status = null;
        target.tv_mail_tip = null;
        target.rl_itinerary_address = null;

        // Removing the listeners means the views no longer hold the anonymous listeners, which
        // capture target.
        view2131366490.setOnClickListener(null);
        view2131366490 = null;
        view2131364536.setOnClickListener(null);
        view2131364536 = null;
    }
}
