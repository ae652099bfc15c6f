/*
 * Connects TrainChangeResultActivity's six view fields to the views in its layout and clears them
 * on unbind. handleIntent reads llInfo, both text rows and the order button, so these must be
 * bound before it runs.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.TextLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class TrainChangeResultActivity_ViewBinding implements Unbinder {
    private TrainChangeResultActivity target;

    /**
     * Every view is required, including tvStatus and tvDesc. findRequiredViewAsType fails, naming
     * the field, when its id is absent or the view has another type.
     */
    @UiThread
    public TrainChangeResultActivity_ViewBinding(TrainChangeResultActivity target, View source) {
        this.target = target;

        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
        target.tlRefundWhere = Utils.findRequiredViewAsType(source, R.id.tlRefundWhere, "field 'tlRefundWhere'", TextLayout.class);
        target.tlRefundFee = Utils.findRequiredViewAsType(source, R.id.tlRefundFee, "field 'tlRefundFee'", TextLayout.class);
        target.btnOrderDetails = Utils.findRequiredViewAsType(source, R.id.btnOrderDetails, "field 'btnOrderDetails'", AirButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking and nulling target first means a repeated unbind throws "Bindings already
        // cleared." The fields are then nulled so the activity no longer references the views.
        TrainChangeResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStatus = null;
        target.tvDesc = null;
        target.llInfo = null;
        target.tlRefundWhere = null;
        target.tlRefundFee = null;
        target.btnOrderDetails = null;
    }
}
