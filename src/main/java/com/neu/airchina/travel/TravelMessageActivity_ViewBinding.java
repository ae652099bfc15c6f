/*
 * ButterKnife binder for TravelMessageActivity: the constructor finds the refresh layout and the
 * message list in the given root view and assigns them to the activity's fields, failing if either
 * id is missing; unbind lets the base binder unbind first, then clears both fields.
 */
package com.neu.airchina.travel;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.R;

public class TravelMessageActivity_ViewBinding<T extends TravelMessageActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    @UiThread
    public TravelMessageActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.easylayout = Utils.findRequiredViewAsType(source, R.id.easylayout, "field 'easylayout'", EasyRefreshLayout.class);
        target.recycler_view_travel_message = Utils.findRequiredViewAsType(source, R.id.recycler_view_travel_message, "field 'recycler_view_travel_message'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();
        target.easylayout = null;
        target.recycler_view_travel_message = null;
    }
}
