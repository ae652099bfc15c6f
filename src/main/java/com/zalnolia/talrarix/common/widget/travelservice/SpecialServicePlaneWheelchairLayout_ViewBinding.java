/*
 * Binds the reason row and the two text views of a SpecialServicePlaneWheelchairLayout by id, and
 * fails during construction if any is missing or of the wrong type. unbind nulls the fields and
 * may run only once; after it, the layout's methods that touch these fields hit null.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class SpecialServicePlaneWheelchairLayout_ViewBinding implements Unbinder {
    private SpecialServicePlaneWheelchairLayout target;

    @UiThread
    public SpecialServicePlaneWheelchairLayout_ViewBinding(SpecialServicePlaneWheelchairLayout target, View source) {
        this.target = target;

        target.slPlaneWheelchairReason = Utils.findRequiredViewAsType(source, R.id.slPlaneWheelchairReason, "field 'slPlaneWheelchairReason'", TitleContentLayout.class);
        target.tvPlaneWheelchairReasonTip = Utils.findRequiredViewAsType(source, R.id.tvPlaneWheelchairReasonTip, "field 'tvPlaneWheelchairReasonTip'", TextView.class);
        target.tvPlaneWheelchairReasonTitle = Utils.findRequiredViewAsType(source, R.id.tvPlaneWheelchairReasonTitle, "field 'tvPlaneWheelchairReasonTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialServicePlaneWheelchairLayout target = this.target;
        // target is read into a local so the null check and the field clearing use the same
        // reference after this.target is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slPlaneWheelchairReason = null;
        target.tvPlaneWheelchairReasonTip = null;
        target.tvPlaneWheelchairReasonTitle = null;
    }
}
