/*
 * Connects the activity's annotated view fields to the views of an inflated layout and later
 * releases them. The constructor looks up each id in the source view, checks its type and stores
 * the view on the target. Butter Knife's required lookup throws when an id is missing or the view
 * has another type, so a layout that lacks one of these views fails at binding time. unbind must
 * follow the constructor and run only once: it clears the stored target first and then nulls every
 * field on the activity, and a second call throws because the target is already gone.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.TipsView;
import com.talrarix.base.common.widget.AirButton;
import com.google.android.material.appbar.AppBarLayout;
import com.zalnolia.talrarix.R;

public class TrainChangeSegmentActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null value is how unbind detects a repeated
     * call.
     */
    private TrainChangeSegmentActivity target;

    @UiThread
    public TrainChangeSegmentActivity_ViewBinding(TrainChangeSegmentActivity target, View source) {
        this.target = target;

        // The quoted field names appear in the exception text when a lookup fails.
        target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", RecyclerView.class);
        target.btnCalender = Utils.findRequiredViewAsType(source, R.id.btnCalender, "field 'btnCalender'", AirButton.class);
        target.tipsView = Utils.findRequiredViewAsType(source, R.id.tipsView, "field 'tipsView'", TipsView.class);
        target.segmentView = Utils.findRequiredViewAsType(source, R.id.segmentView, "field 'segmentView'", RecyclerView.class);
        target.rgResult = Utils.findRequiredViewAsType(source, R.id.rgResult, "field 'rgResult'", RadioGroup.class);
        target.rbResultTime = Utils.findRequiredViewAsType(source, R.id.rbResultTime, "field 'rbResultTime'", RadioButton.class);
        target.rbResultPrice = Utils.findRequiredViewAsType(source, R.id.rbResultPrice, "field 'rbResultPrice'", RadioButton.class);
        target.rbResultDistance = Utils.findRequiredViewAsType(source, R.id.rbResultDistance, "field 'rbResultDistance'", RadioButton.class);
        target.radioBottom = Utils.findRequiredViewAsType(source, R.id.radio_bottom, "field 'radioBottom'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainChangeSegmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateView = null;
        target.btnCalender = null;
        target.tipsView = null;
        target.segmentView = null;
        target.rgResult = null;
        target.rbResultTime = null;
        target.rbResultPrice = null;
        target.rbResultDistance = null;
        target.radioBottom = null;
    }
}
