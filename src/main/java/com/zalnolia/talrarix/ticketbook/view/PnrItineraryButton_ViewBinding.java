/*
 * Binds the views of PnrItineraryButton into its fields and routes clicks on the title and the
 * address row to its onClick method. Each lookup is required, so a missing id in the inflated
 * layout throws and names the field in the message. The two clickable views are kept so that
 * unbind can remove their listeners. After unbind every field is null, and a second unbind throws.
 */
package com.zalnolia.talrarix.ticketbook.view;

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

public class PnrItineraryButton_ViewBinding implements Unbinder {
    private PnrItineraryButton target;

    /**
     * Held only so unbind can clear the listeners it set here.
     */
    private View titleClickView;
    private View addressClickView;
    @UiThread
    public PnrItineraryButton_ViewBinding(PnrItineraryButton target, View source) {
        this.target = target;

        target.switch_itinerary_button = Utils.findRequiredViewAsType(source, R.id.switch_itinerary_button, "field 'switch_itinerary_button'", SwitchButton.class);
        target.tv_itinerary_alert = Utils.findRequiredViewAsType(source, R.id.tv_itinerary_alert, "field 'tv_itinerary_alert'", TextView.class);

        View viewTitle = Utils.findRequiredView(source, R.id.tv_itinerary_title, "field 'tv_itinerary_title' and method 'onClick'");
        target.tv_itinerary_title = Utils.castView(viewTitle, R.id.tv_itinerary_title, "field 'tv_itinerary_title'", TextView.class);

        titleClickView=viewTitle;
        // DebouncingOnClickListener drops a click that arrives right after another one. The click
        // is wrapped in the instrumentation enter and exit calls before it reaches target.onClick.
        viewTitle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        target.tv_itinerary_name = Utils.findRequiredViewAsType(source, R.id.tv_itinerary_name, "field 'tv_itinerary_name'", TextView.class);
        target.tv_itinerary_address = Utils.findRequiredViewAsType(source, R.id.tv_itinerary_address, "field 'tv_itinerary_address'", TextView.class);
        target.tv_itinerary_status = Utils.findRequiredViewAsType(source, R.id.tv_itinerary_status, "field 'tv_itinerary_status'", TextView.class);

        View viewAddress = Utils.findRequiredView(source, R.id.rl_itinerary_address, "field 'rl_itinerary_address' and method 'onClick'");
        target.rl_itinerary_address = Utils.castView(viewAddress, R.id.rl_itinerary_address, "field 'rl_itinerary_address'", ConstraintLayout.class);
        addressClickView=viewAddress;
        viewAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_mail_tip = Utils.findRequiredViewAsType(source, R.id.tv_mail_tip, "field 'tv_mail_tip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PnrItineraryButton target = this.target;
        // A null target means unbind already ran, so a second call fails instead of clearing the
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.switch_itinerary_button = null;
        target.tv_itinerary_alert = null;
        target.tv_itinerary_title = null;
        target.tv_itinerary_name = null;
        target.tv_itinerary_address = null;
        target.tv_itinerary_status = null;
        target.rl_itinerary_address = null;
        target.tv_mail_tip = null;

        // Listener removal uses the saved views, because the target's fields were just set to
        // null.
        titleClickView.setOnClickListener(null);
        titleClickView = null;
        addressClickView.setOnClickListener(null);
        addressClickView = null;

    }
}
