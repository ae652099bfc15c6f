/*
 * Binds the detail screen's toolbar views and four record text views into the given activity's
 * fields, and clears them again on unbind. Every view is required: ButterKnife throws during
 * construction if any id is absent from the source tree or has a different view type. There are no
 * listeners, so unbind only nulls fields.
 */
package com.zalnolia.talrarix.fhzy.child_area.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class ChildShipDetailActivity_ViewBinding implements Unbinder {
    private ChildShipDetailActivity target;

    /**
     * The source view must contain all seven ids, such as the activity's content view.
     */
    @UiThread
    public ChildShipDetailActivity_ViewBinding(ChildShipDetailActivity target, View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.tv_child_name = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tv_child_name'", AirHtmlTextView.class);
        target.tv_child_zhiyinno = Utils.findRequiredViewAsType(source, R.id.tv_child_zhiyinno, "field 'tv_child_zhiyinno'", AirHtmlTextView.class);
        target.tv_child_ship = Utils.findRequiredViewAsType(source, R.id.tv_child_ship, "field 'tv_child_ship'", AirHtmlTextView.class);
        target.tv_childship_time = Utils.findRequiredViewAsType(source, R.id.tv_childship_time, "field 'tv_childship_time'", AirHtmlTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildShipDetailActivity target = this.target;
        // Calling unbind twice throws because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_child_name = null;
        target.tv_child_zhiyinno = null;
        target.tv_child_ship = null;
        target.tv_childship_time = null;
    }
}
