/*
 * Connects TravelMessageActivity to its inflated layout. The base binding runs first, then the
 * three toolbar views are found by id and assigned to the activity's public fields. unbind nulls
 * those fields and then calls the base unbind, undoing the constructor in reverse order.
 */
package com.zalnolia.talrarix.travel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseRefreshActivity_ViewBinding;

public class TravelMessageActivity_ViewBinding extends BaseRefreshActivity_ViewBinding {
    private TravelMessageActivity target;

    @UiThread
    public TravelMessageActivity_ViewBinding(TravelMessageActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is of
        // another type, so the layout must contain all three toolbar views.
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    }

    @Override
    public void unbind() {
        TravelMessageActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;

        super.unbind();
    }
}
