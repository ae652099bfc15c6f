/*
 * Attaches PassengerPnrHoler's seven view fields to the views with matching ids under source, each
 * resolved to its declared widget class, and releases them on unbind.
 */
package com.zalnolia.talrarix.ticketbook.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCreditTypeEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.layout.FFCardTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.MemberCardLayout;

public class PassengerPnrHoler_ViewBinding implements Unbinder {
    private PassengerPnrHoler target;

    @UiThread
    public PassengerPnrHoler_ViewBinding(PassengerPnrHoler target, View source) {
        // Kept only so unbind can find the holder again.
        this.target = target;

        // Each lookup fails at once, naming the quoted field, when the id is absent or the view
        // has another class, so the layout must contain all seven views.
        target.tv_passenger_name = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tv_passenger_name'", TextView.class);
        target.tv_passenger_type = Utils.findRequiredViewAsType(source, R.id.tv_passenger_type, "field 'tv_passenger_type'", TextView.class);
        target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", AirPhoneEditText.class);
        target.et_card_type = Utils.findRequiredViewAsType(source, R.id.et_card_type, "field 'et_card_type'", AirCreditTypeEditText.class);
        target.et_card_no = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'et_card_no'", AirCreditEditText.class);
        target.sl_ff_card_type = Utils.findRequiredViewAsType(source, R.id.sl_ff_card_type, "field 'sl_ff_card_type'", FFCardTypeLayout.class);
        target.il_member_card = Utils.findRequiredViewAsType(source, R.id.il_member_card, "field 'il_member_card'", MemberCardLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassengerPnrHoler target = this.target;
        // A second unbind throws, because the first already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null the holder's methods fail on the first view they touch, until
        // it is bound again.
        target.tv_passenger_name = null;
        target.tv_passenger_type = null;
        target.et_user_phone = null;
        target.et_card_type = null;
        target.et_card_no = null;
        target.sl_ff_card_type = null;
        target.il_member_card = null;
    }
}
