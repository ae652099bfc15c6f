/*
 * Looks up the seven input layouts of a SpecialServiceBabyLayout by id in a source view, casts
 * each to its declared type and stores it in the target's fields. unbind nulls the same seven
 * fields. The target's constructor uses clCompanionIdType and ilCompanionIdNo right after binding,
 * so both lookups must succeed first.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.layout.BabyHeightLayout;
import com.zalnolia.talrarix.common.widget.layout.BabyWeightLayout;
import com.zalnolia.talrarix.common.widget.layout.ChineseLayout;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.IDTypeLayout;
import com.zalnolia.talrarix.common.widget.layout.NumberLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;

public class SpecialServiceBabyLayout_ViewBinding implements Unbinder {
    /**
     * Held until unbind. unbind reads it into a local and nulls it before clearing the fields, so
     * a repeated unbind throws IllegalStateException.
     */
    private SpecialServiceBabyLayout target;

    @UiThread
    public SpecialServiceBabyLayout_ViewBinding(SpecialServiceBabyLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type. The
        // quoted text names the field in that message.
        target.ilBabyHeight = Utils.findRequiredViewAsType(source, R.id.ilBabyHeight, "field 'ilBabyHeight'", BabyHeightLayout.class);
        target.ilBabyWeight = Utils.findRequiredViewAsType(source, R.id.ilBabyWeight, "field 'ilBabyWeight'", BabyWeightLayout.class);
        target.ilCompanionName = Utils.findRequiredViewAsType(source, R.id.ilCompanionName, "field 'ilCompanionName'", ChineseLayout.class);
        target.ilCompanionTicketNumber = Utils.findRequiredViewAsType(source, R.id.ilCompanionTicketNumber, "field 'ilCompanionTicketNumber'", NumberLayout.class);
        target.clCompanionIdType = Utils.findRequiredViewAsType(source, R.id.clCompanionIdType, "field 'clCompanionIdType'", IDTypeLayout.class);
        target.ilCompanionIdNo = Utils.findRequiredViewAsType(source, R.id.ilCompanionIdNo, "field 'ilCompanionIdNo'", IDNumberLayout.class);
        target.ilCompanionPhone = Utils.findRequiredViewAsType(source, R.id.ilCompanionPhone, "field 'ilCompanionPhone'", PhoneLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialServiceBabyLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing releases the target's references to the views; any later use of these fields in
        // the target hits null.
        target.ilBabyHeight = null;
        target.ilBabyWeight = null;
        target.ilCompanionName = null;
        target.ilCompanionTicketNumber = null;
        target.clCompanionIdType = null;
        target.ilCompanionIdNo = null;
        target.ilCompanionPhone = null;
    }
}
