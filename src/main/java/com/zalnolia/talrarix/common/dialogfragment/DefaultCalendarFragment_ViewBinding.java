/*
 * Assigns DefaultCalendarFragment's four public view fields from the inflated layout and nulls
 * them on unbind. Each lookup throws if the layout lacks the id, and unbind throws if the bindings
 * were already cleared, so it must be called once per construction.
 */
package com.zalnolia.talrarix.common.dialogfragment;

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

public class DefaultCalendarFragment_ViewBinding implements Unbinder {
    private DefaultCalendarFragment target;

    @UiThread
    public DefaultCalendarFragment_ViewBinding(DefaultCalendarFragment target, View source) {
        this.target = target;

        target.recyler_view_calendar = Utils.findRequiredViewAsType(source, R.id.recyler_view_calendar, "field 'recyler_view_calendar'", RecyclerView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DefaultCalendarFragment target = this.target;
        // target also serves as the release marker; null means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // These fields are null from here on, so nothing may touch the list or toolbar views once
        // they are unbound.
        target.recyler_view_calendar = null;
        target.tv_toolbar_title = null;
        target.iv_toolbar_back = null;
        target.toolbar = null;
    }
}
