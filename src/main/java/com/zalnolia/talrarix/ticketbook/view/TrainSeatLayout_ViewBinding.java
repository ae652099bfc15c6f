/*
 * Binds the seat grid and the info text of a TrainSeatLayout. The constructor requires both views
 * by id and fails if either is missing or of the wrong type, and unbind nulls them once, throwing
 * if it is called again. No click listeners are set here; seat clicks reach the layout through the
 * adapter's listener.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class TrainSeatLayout_ViewBinding implements Unbinder {
    private TrainSeatLayout target;

    @UiThread
    public TrainSeatLayout_ViewBinding(TrainSeatLayout target, View source) {
        this.target = target;

        target.recycler_trainseat = Utils.findRequiredViewAsType(source, R.id.recycler_trainseat, "field 'recycler_trainseat'", RecyclerView.class);
        target.tv_train_info = Utils.findRequiredViewAsType(source, R.id.tv_train_info, "field 'tv_train_info'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainSeatLayout target = this.target;
        // A null target means unbind already ran; calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_trainseat = null;
        target.tv_train_info = null;
    }
}
