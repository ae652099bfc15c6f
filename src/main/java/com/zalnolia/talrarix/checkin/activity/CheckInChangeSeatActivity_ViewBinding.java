/*
 * Binds rl_shawn of CheckInChangeSeatActivity after the base binding has bound its own views, and
 * clears it again on unbind.
 */
package com.zalnolia.talrarix.checkin.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.talrarix.base.common.seat.SeatOverView;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.checkin.activity.base.BaseChangeSeatActivity_ViewBinding;

public class CheckInChangeSeatActivity_ViewBinding extends BaseChangeSeatActivity_ViewBinding {
    /**
     * Null after unbind, which marks this binding as cleared.
     */
    private CheckInChangeSeatActivity target2;

    @UiThread
    public CheckInChangeSeatActivity_ViewBinding(CheckInChangeSeatActivity target, View source) {
        super(target, source);

        this.target2 = target;

        // Throws if the layout has no rl_shawn view or it is not a SeatOverView.
        target.rl_shawn = Utils.findRequiredViewAsType(source, R.id.rl_shawn, "field 'rl_shawn'", SeatOverView.class);
    }

    @Override
    public void unbind() {
        CheckInChangeSeatActivity target = this.target2;
        // A second unbind throws, since the first nulled target2.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target2 = null;

        target.rl_shawn = null;

        super.unbind();
    }
}
