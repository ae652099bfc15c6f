/*
 * Generated view binding that copies the list, empty view, tab group and both tab buttons from the
 * inflated layout into the activity's fields, and sets them to null again on unbind.
 */
package com.neu.airchina.serviceorder.wowoyou;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class WowoyouOrderListActivity_ViewBinding<T extends WowoyouOrderListActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    @UiThread
    public WowoyouOrderListActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup is required: an id missing from the layout, or a view of the wrong type,
        // fails here, and the quoted text names the field in that error.
        target.plv_wowoyou_order_list = Utils.findRequiredViewAsType(source, R.id.plv_wowoyou_order_list, "field 'plv_wowoyou_order_list'", PullToRefreshListView.class);
        target.tv_wowoyou_list_empty = Utils.findRequiredView(source, R.id.tv_wowoyou_list_empty, "field 'tv_wowoyou_list_empty'");
        target.rg_order_list = Utils.findRequiredViewAsType(source, R.id.rg_order_list, "field 'rg_order_list'", RadioGroup.class);
        target.rb_unfilled_order = Utils.findRequiredViewAsType(source, R.id.rb_unfilled_order, "field 'rb_unfilled_order'", RadioButton.class);
        target.rb_all_order = Utils.findRequiredViewAsType(source, R.id.rb_all_order, "field 'rb_all_order'", RadioButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        // The superclass unbinds first, then these fields are set to null; dispatchMessage checks
        // the list field for null because of this.
        super.unbind();

        target.plv_wowoyou_order_list = null;
        target.tv_wowoyou_list_empty = null;
        target.rg_order_list = null;
        target.rb_unfilled_order = null;
        target.rb_all_order = null;
    }
}
