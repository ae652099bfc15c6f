/*
 * Fills the six annotated fields of a SeniorCardLayout from a source view and clears them again in
 * unbind. Every lookup is required, so a layout missing any of the ids fails during construction
 * with a message naming the field. The order of the lookups has no effect on the result.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class SeniorCardLayout_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. A null value marks the bindings as
     * cleared.
     */
    private SeniorCardLayout target;

    @UiThread
    public SeniorCardLayout_ViewBinding(SeniorCardLayout target, View source) {
        this.target = target;

        target.tlUsePeriod = Utils.findRequiredViewAsType(source, R.id.tlUsePeriod, "field 'tlUsePeriod'", TitleContentLayout.class);
        target.tlTravelPeriod = Utils.findRequiredViewAsType(source, R.id.tlTravelPeriod, "field 'tlTravelPeriod'", TitleContentLayout.class);
        target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.orderTitleLayout, "field 'orderTitleLayout'", OrderTitleLayout.class);
        target.clPassengerName = Utils.findRequiredViewAsType(source, R.id.clPassengerName, "field 'clPassengerName'", TitleContentLayout.class);
        target.clMemberCard = Utils.findRequiredViewAsType(source, R.id.clMemberCard, "field 'clMemberCard'", TitleContentLayout.class);
        target.clIdNumber = Utils.findRequiredViewAsType(source, R.id.clIdNumber, "field 'clIdNumber'", TitleContentLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeniorCardLayout target = this.target;
        // A second unbind finds target null and throws, instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlUsePeriod = null;
        target.tlTravelPeriod = null;
        target.orderTitleLayout = null;
        target.clPassengerName = null;
        target.clMemberCard = null;
        target.clIdNumber = null;
    }
}
