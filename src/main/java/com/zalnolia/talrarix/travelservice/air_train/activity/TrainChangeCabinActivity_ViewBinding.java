/*
 * Fills TrainChangeCabinActivity's three view fields from the inflated view tree and clears them
 * again on unbind.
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
import com.zalnolia.talrarix.common.widget.train.TrainSegmentLayout;

public class TrainChangeCabinActivity_ViewBinding implements Unbinder {
    private TrainChangeCabinActivity target;

    @UiThread
    public TrainChangeCabinActivity_ViewBinding(TrainChangeCabinActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // has another view type, so no field is silently left null.
        target.trainSegmentLayout = Utils.findRequiredViewAsType(source, R.id.train_segment_layout, "field 'trainSegmentLayout'", TrainSegmentLayout.class);
        target.cabinView = Utils.findRequiredViewAsType(source, R.id.cabin_view, "field 'cabinView'", RecyclerView.class);
        target.promptView = Utils.findRequiredViewAsType(source, R.id.prompt_view, "field 'promptView'", PromptView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainChangeCabinActivity target = this.target;
        // A second unbind throws, because target is dropped on the first; the fields are nulled
        // only after this check passes.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trainSegmentLayout = null;
        target.cabinView = null;
        target.promptView = null;
    }
}
