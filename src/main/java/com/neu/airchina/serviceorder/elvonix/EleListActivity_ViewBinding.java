/*
 * Points EleListActivity's two annotated fields at the list and refresh views inside the given
 * source view once the base binding has run, and clears them on unbind. findRequiredViewAsType
 * fails if the layout lacks either id or holds a different view type there.
 */
package com.neu.airchina.serviceorder.elvonix;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.R;

public class EleListActivity_ViewBinding<T extends EleListActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    @UiThread
    public EleListActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.recycler_view_elvonix_ele_his = Utils.findRequiredViewAsType(source, R.id.recycler_view_elvonix_ele_his, "field 'recycler_view_elvonix_ele_his'", RecyclerView.class);
        target.easy_refresh_layout_elvonix = Utils.findRequiredViewAsType(source, R.id.easy_refresh_layout_elvonix, "field 'easy_refresh_layout_elvonix'", EasyRefreshLayout.class);
    }

    @Override
    public void unbind() {
        EleListActivity target = (EleListActivity) this.target;
        // The base unbind runs first; the fields are then nulled, so the activity holds no views
        // after unbinding.
        super.unbind();
        target.recycler_view_elvonix_ele_his = null;
        target.easy_refresh_layout_elvonix = null;
    }
}
