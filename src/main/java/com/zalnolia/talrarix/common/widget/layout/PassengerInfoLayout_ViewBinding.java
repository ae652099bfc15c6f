/*
 * Binds and clears the four PassengerInfoLayout view fields for ButterKnife. The constructor looks
 * up each id in the source view and casts it to the field's type, and unbind sets the fields back
 * to null.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class PassengerInfoLayout_ViewBinding implements Unbinder {
    private PassengerInfoLayout target;

    @UiThread
    public PassengerInfoLayout_ViewBinding(PassengerInfoLayout target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has a different type, and the quoted field
        // name goes into that error.
        target.tvPassenger = Utils.findRequiredViewAsType(source, R.id.tv_passenger, "field 'tvPassenger'", TextView.class);
        target.tvPassengerType = Utils.findRequiredViewAsType(source, R.id.tv_passenger_type, "field 'tvPassengerType'", TextView.class);
        target.tlIdCard = Utils.findRequiredViewAsType(source, R.id.tl_id_card, "field 'tlIdCard'", TitleContentLayout.class);
        target.tlMwdIdCard = Utils.findRequiredViewAsType(source, R.id.tl_mwd_id_card, "field 'tlMwdIdCard'", TitleContentLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before the fields, so a second unbind call throws
        // IllegalStateException.
        PassengerInfoLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPassenger = null;
        target.tvPassengerType = null;
        target.tlIdCard = null;
        target.tlMwdIdCard = null;
    }
}
