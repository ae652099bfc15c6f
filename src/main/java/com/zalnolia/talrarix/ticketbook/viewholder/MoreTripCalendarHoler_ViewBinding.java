/*
 * Attaches the holder's recycler_view field to the view with id recycler_view under source, and
 * detaches it on unbind.
 */
package com.zalnolia.talrarix.ticketbook.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class MoreTripCalendarHoler_ViewBinding implements Unbinder {
    private MoreTripCalendarHoler target;

    @UiThread
    public MoreTripCalendarHoler_ViewBinding(MoreTripCalendarHoler target, View source) {
        this.target = target;

        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreTripCalendarHoler target = this.target;
        // A second unbind finds target already null and throws, so each binding clears only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
    }
}
