/*
 * Binds ShareDialog's recycler field to the view with the matching id in source. It throws if that
 * view is missing or is not a RecyclerView. unbind nulls the field and target, and throws
 * IllegalStateException on a second call.
 */
package com.zalnolia.talrarix.common.share;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
    protected T target;

    public ShareDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.recycler_view_checkin_airline = Utils.findRequiredViewAsType(source, R.id.recycler_view_checkin_airline, "field 'recycler_view_checkin_airline'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.recycler_view_checkin_airline = null;

        this.target = null;
    }
}
