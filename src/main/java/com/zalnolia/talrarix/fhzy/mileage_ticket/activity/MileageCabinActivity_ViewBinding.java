/*
 * Butter Knife view binding for MileageCabinActivity. The constructor looks up the back icon,
 * toolbar, title text and recycler view in the source view and writes them into the activity's
 * fields; unbind sets those fields back to null. findRequiredViewAsType fails when an id is
 * missing or the view has a different type, so the layout must contain all four views.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.activity;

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

public class MileageCabinActivity_ViewBinding implements Unbinder {
    private MileageCabinActivity target;

    @UiThread
    public MileageCabinActivity_ViewBinding(MileageCabinActivity target, View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MileageCabinActivity target = this.target;
        // Together with the null assignment below, this check makes unbind one-shot: a second call
        // throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.recycle_view = null;
    }
}
