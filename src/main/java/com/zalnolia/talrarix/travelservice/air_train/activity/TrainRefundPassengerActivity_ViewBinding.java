/*
 * Binds TrainRefundPassengerActivity's three view fields from the inflated layout and clears them
 * on unbind. The constructor looks up each field by id and type, and unbind nulls them once.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.train.TrainSegmentLayout;

public class TrainRefundPassengerActivity_ViewBinding implements Unbinder {
    private TrainRefundPassengerActivity activity;

    @UiThread
    public TrainRefundPassengerActivity_ViewBinding(TrainRefundPassengerActivity target, View source) {
        this.activity = target;

        // The lookup fails with an error naming the quoted field if the id is absent or its view
        // is not the expected type.
        target.trainSegmentLayout = Utils.findRequiredViewAsType(source, R.id.train_segment_layout, "field 'trainSegmentLayout'", TrainSegmentLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", AirButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainRefundPassengerActivity target = this.activity;
        // Calling unbind twice throws, because activity was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // After this, the activity's view fields are null, so later access must not assume views.
        target.trainSegmentLayout = null;
        target.recyclerView = null;
        target.btnConfirm = null;
    }
}
