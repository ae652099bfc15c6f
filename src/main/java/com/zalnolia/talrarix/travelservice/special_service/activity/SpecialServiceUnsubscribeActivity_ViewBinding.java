/*
 * Binds the four views of SpecialServiceUnsubscribeActivity by resource id and clears them again
 * using Butterknife's required-view lookup, which throws and names the field when an id is missing
 * or the view has another type. No click listeners are set here, because the activity attaches the
 * unsubscribe button's handler itself.
 */
package com.zalnolia.talrarix.travelservice.special_service.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.travelservice.SpecialServiceLayout;

public class SpecialServiceUnsubscribeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind call sees null and throws IllegalStateException.
     */
    private SpecialServiceUnsubscribeActivity target;

    @UiThread
    public SpecialServiceUnsubscribeActivity_ViewBinding(SpecialServiceUnsubscribeActivity target, View source) {
        this.target = target;
        target.specialServiceLayout = Utils.findRequiredViewAsType(source, R.id.ssl_specialService_layout, "field 'specialServiceLayout'", SpecialServiceLayout.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contactLayout'", ContactShowLayout.class);
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.lstl_order_time, "field 'timeLayout'", OrderTimeLayout.class);
        target.btnUnsubscribe = Utils.findRequiredViewAsType(source, R.id.btn_unsubscribe, "field 'btnUnsubscribe'", AirButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the field be cleared first while the views are still released
        // through it.
        SpecialServiceUnsubscribeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.specialServiceLayout = null;
        target.contactLayout = null;
        target.timeLayout = null;
        target.btnUnsubscribe = null;

    }
}
