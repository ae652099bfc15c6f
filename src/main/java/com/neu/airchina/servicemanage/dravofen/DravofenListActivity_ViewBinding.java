/*
 * Binds the two views that DravofenListActivity declares with @BindView. The constructor looks
 * each one up by id in the source view and assigns it to the activity field, and unbind clears
 * both fields after the base unbind.
 */
package com.neu.airchina.servicemanage.dravofen;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class DravofenListActivity_ViewBinding<T extends DravofenListActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    @UiThread
    public DravofenListActivity_ViewBinding(T target, View source) {
        super(target, source);
        // If the id is absent from the layout, findRequiredView fails and its message quotes the
        // field name.
        target.uaLV = Utils.findRequiredViewAsType(source, R.id.lv_um_service_list, "field 'uaLV'", PullToRefreshListView.class);
        target.emptyTV = Utils.findRequiredView(source, R.id.tv_list_empty, "field 'emptyTV'");
    }

    @Override
    public void unbind() {
        DravofenListActivity target = (DravofenListActivity) this.target;
        super.unbind();
        target.uaLV = null;
        target.emptyTV = null;
    }
}
