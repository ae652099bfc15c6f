/*
 * Binds the five rows of TravelServiceBabyLayout to its fields from the given source view and
 * clears them again on unbind.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

/**
 * ButterKnife binding for TravelServiceBabyLayout.
 * Lookup fails on a missing id or a view of the wrong type.
 */
public class TravelServiceBabyLayout_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null marks the bindings as cleared.
     */
    private TravelServiceBabyLayout target;

    @UiThread
    public TravelServiceBabyLayout_ViewBinding(final TravelServiceBabyLayout target, View source) {
        this.target = target;

        // Each lookup casts to TitleContentLayout; the quoted field name goes into the failure
        // message.
        target.tlBabyName = Utils.findRequiredViewAsType(source, R.id.tl_baby_name, "field 'tlBabyName'", TitleContentLayout.class);
        target.tlBabyGender = Utils.findRequiredViewAsType(source, R.id.tl_baby_gender, "field 'tlBabyGender'", TitleContentLayout.class);
        target.tlBabyAge = Utils.findRequiredViewAsType(source, R.id.tl_baby_age, "field 'tlBabyAge'", TitleContentLayout.class);
        target.tlBabyIdCard = Utils.findRequiredViewAsType(source, R.id.tl_baby_id_card, "field 'tlBabyIdCard'", TitleContentLayout.class);
        target.tlBabyTicketNo = Utils.findRequiredViewAsType(source, R.id.tl_baby_ticket_no, "field 'tlBabyTicketNo'", TitleContentLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelServiceBabyLayout target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above catches any later call.
        this.target = null;

        // Nulling the fields drops the layout's references to its row views.
        target.tlBabyName = null;
        target.tlBabyGender = null;
        target.tlBabyAge = null;
        target.tlBabyIdCard = null;
        target.tlBabyTicketNo = null;
    }
}
