/*
 * Binds the order list screen's pull-to-refresh list and empty-state view to the activity's public
 * fields, and clears them again on unbind after the base binding has unbound its own views.
 */
package com.neu.airchina.serviceorder.baby;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class BabyPlanOrderListActivity_ViewBinding<T extends BabyPlanOrderListActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    @UiThread
    public BabyPlanOrderListActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.plv_baby_plan_order_list = Utils.findRequiredViewAsType(source, R.id.plv_baby_plan_order_list, "field 'plv_baby_plan_order_list'", PullToRefreshListView.class);
        // The empty-state view is looked up without a type check, which matches the plain View
        // type of its field.
        target.tv_baby_plan_list_empty = Utils.findRequiredView(source, R.id.tv_baby_plan_list_empty, "field 'tv_baby_plan_list_empty'");
    }

    @Override
    public void unbind() {
        BabyPlanOrderListActivity target = this.target;

        super.unbind();

        target.plv_baby_plan_order_list = null;
        // The list activity checks the list field for null before handling a response, so clearing
        // it here makes late responses be ignored.
        target.tv_baby_plan_list_empty = null;
    }
}
