/*
 * Binds the calendar activity's single RecyclerView field for ButterKnife and releases it again.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class TrainChangeCalendarActivity_ViewBinding implements Unbinder {
    private TrainChangeCalendarActivity activity;

    @UiThread
    public TrainChangeCalendarActivity_ViewBinding(TrainChangeCalendarActivity activity, View source) {
        // Looks up R.id.recycleView under source and assigns it as a RecyclerView.
        // findRequiredViewAsType throws if the view is absent or of another type.
        this.activity = activity;
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity reference is cleared first, so a second unbind throws IllegalStateException
        // instead of nulling the field again.
        TrainChangeCalendarActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        target.recyclerView = null;
    }
}
