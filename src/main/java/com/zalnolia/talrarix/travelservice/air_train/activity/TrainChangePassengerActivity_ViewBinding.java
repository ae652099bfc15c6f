/*
 * Connects TrainChangePassengerActivity's four view fields to the views found in an inflated
 * layout, and releases them again on unbind.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.PromptView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.train.TrainSegmentLayout;

public class TrainChangePassengerActivity_ViewBinding implements Unbinder {
    private TrainChangePassengerActivity target;

    /**
     * Each lookup goes by resource id in source and casts to the field's type.
     * findRequiredViewAsType fails with the quoted field description if an id is missing or has
     * the wrong type, so the layout must contain all four views.
     */
    @UiThread
    public TrainChangePassengerActivity_ViewBinding(TrainChangePassengerActivity target, View source) {
        this.target = target;

        target.trainSegmentLayout = Utils.findRequiredViewAsType(source, R.id.trainSegmentLayout, "field 'trainSegmentLayout'", TrainSegmentLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.promptView = Utils.findRequiredViewAsType(source, R.id.promptView, "field 'promptView'", PromptView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", AirButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target before nulling the fields makes a second unbind throw instead of
        // silently repeating. Nulling the fields stops the activity from holding views after
        // teardown.
        TrainChangePassengerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trainSegmentLayout = null;
        target.recyclerView = null;
        target.promptView = null;
        target.btnConfirm = null;
    }
}
