/*
 * Wires the activity's two @BindView fields to views in a given source view and clears them again
 * on unbind.
 */
package com.zalnolia.talrarix.travelservice.checkin_choseseat.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class CheckInChoseSeatTravelListActivity_ViewBinding implements Unbinder {
    private CheckInChoseSeatTravelListActivity target;

    @UiThread
    public CheckInChoseSeatTravelListActivity_ViewBinding(CheckInChoseSeatTravelListActivity target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has a
        // different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.btnSearchTheTrip = Utils.findRequiredViewAsType(source, R.id.btnSearchTheTrip, "field 'btnSearchTheTrip'", AirButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CheckInChoseSeatTravelListActivity target = this.target;
        // A second unbind call throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be released while the activity object lives
        // on.
        target.recyclerView = null;
        target.btnSearchTheTrip = null;
    }
}
