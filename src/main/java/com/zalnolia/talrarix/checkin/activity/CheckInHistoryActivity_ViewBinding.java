/*
 * Binds the activity's five view fields from a root view and clears them again. The constructor
 * looks up each id with findRequiredViewAsType, which fails with the quoted field name if a view
 * is missing or has the wrong type. unbind then nulls the same fields, and the stored target
 * records whether the binding is still live.
 */
package com.zalnolia.talrarix.checkin.activity;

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
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;

public class CheckInHistoryActivity_ViewBinding implements Unbinder {
    private CheckInHistoryActivity target;

    /**
     * source must already contain all five ids, since every lookup is required.
     */
    @UiThread
    public CheckInHistoryActivity_ViewBinding(CheckInHistoryActivity target, View source) {
        this.target = target;

        target.recycler_view_checkin_history = Utils.findRequiredViewAsType(source, R.id.recycler_view_checkin_history, "field 'recycler_view_checkin_history'", RecyclerView.class);
        target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    }

    /**
     * Can run only once per binding: target is cleared before the fields, so a second call throws
     * IllegalStateException instead of touching a released activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        CheckInHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view_checkin_history = null;
        target.easylayout = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
    }
}
