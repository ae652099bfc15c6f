/*
 * Assigns the activity's three bound view fields by looking up each id in the source view and
 * checking its type, and clears them again on unbind. findRequiredViewAsType fails if a view is
 * missing or of the wrong type, and the quoted field description identifies the field in that
 * error.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class CarbonOffsetQueryResultListActivity_ViewBinding implements Unbinder {
    private CarbonOffsetQueryResultListActivity target;

    @UiThread
    public CarbonOffsetQueryResultListActivity_ViewBinding(CarbonOffsetQueryResultListActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.btnToDonate = Utils.findRequiredViewAsType(source, R.id.btnToDonate, "field 'btnToDonate'", AirButton.class);
        target.tvCustomAmountDonation = Utils.findRequiredViewAsType(source, R.id.tvCustomAmountDonation, "field 'tvCustomAmountDonation'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CarbonOffsetQueryResultListActivity target = this.target;
        // unbind works only once; a second call fails here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call hits the check above.
        this.target = null;

        target.recyclerView = null;
        target.btnToDonate = null;
        target.tvCustomAmountDonation = null;
    }
}
