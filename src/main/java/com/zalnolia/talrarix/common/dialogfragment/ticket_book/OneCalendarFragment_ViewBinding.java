/*
 * Connects OneCalendarFragment to its layout by assigning the recycler view, toolbar title, back
 * icon and toolbar to the fragment's fields; it attaches no click listeners. unbind clears those
 * fields and may succeed only once.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class OneCalendarFragment_ViewBinding implements Unbinder {
    private OneCalendarFragment target;

    @UiThread
    public OneCalendarFragment_ViewBinding(OneCalendarFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given type.
        target.recyler_view_calendar = Utils.findRequiredViewAsType(source, R.id.recyler_view_calendar, "field 'recyler_view_calendar'", RecyclerView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OneCalendarFragment target = this.target;
        // A second call throws because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyler_view_calendar = null;
        target.tv_toolbar_title = null;
        target.iv_toolbar_back = null;
        target.toolbar = null;
    }
}
