/*
 * Looks up the result screen's list and toolbar views and stores them on its activity. There are
 * no click bindings, so unbind only clears fields.
 */
package com.zalnolia.talrarix.fhzy.mileagedelay.activity;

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

public class MileageDelayResultActivity_ViewBinding implements Unbinder {
    private MileageDelayResultActivity target;

    /**
     * Every view is required, so a missing id or a wrong view type throws during binding.
     */
    @UiThread
public MileageDelayResultActivity_ViewBinding(MileageDelayResultActivity target, View source) {
        this.target = target;

        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    }

    @Override
    @CallSuper
public void unbind() {
        MileageDelayResultActivity target = this.target;
        // target becomes null after the first unbind, so calling unbind again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_view = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
    }
}
