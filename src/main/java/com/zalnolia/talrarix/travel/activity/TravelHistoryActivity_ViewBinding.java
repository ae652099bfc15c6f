/*
 * Connects TravelHistoryActivity to its inflated layout. The constructor lets the base binding run
 * first, then looks up the three toolbar views by id and assigns them to the activity's public
 * fields. unbind clears those fields and then calls the base unbind, so the order is the reverse
 * of binding.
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

public class TravelHistoryActivity_ViewBinding extends BaseRefreshActivity_ViewBinding {
    private TravelHistoryActivity target;

    @UiThread
    public TravelHistoryActivity_ViewBinding(TravelHistoryActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the requested type, so the layout must contain all three views.
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    }

    @Override
    public void unbind() {
        TravelHistoryActivity target = this.target;
        // target is nulled before the fields are cleared, so a second call to unbind throws
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;

        super.unbind();
    }
}
