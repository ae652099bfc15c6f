/*
 * Binds the list screen's pull-to-refresh list, empty-state view, filter radio group and its two
 * buttons to JalneRexListActivity's fields, and nulls them again in unbind() after the base
 * unbind.
 */
package com.neu.airchina.serviceorder.jalnerex;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class JalneRexListActivity_ViewBinding<T extends JalneRexListActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    @UiThread
    public JalneRexListActivity_ViewBinding(T t, View view) {
        super(t, view);
        t.plv_wowoyou_order_list = Utils.findRequiredViewAsType(view, R.id.plv_wowoyou_order_list, "field 'plv_wowoyou_order_list'", PullToRefreshListView.class);
        // tv_wowoyou_list_empty is declared as a plain View, so the untyped findRequiredView is
        // enough; it still throws if the id is absent.
        t.tv_wowoyou_list_empty = Utils.findRequiredView(view, R.id.tv_wowoyou_list_empty, "field 'tv_wowoyou_list_empty'");
        t.rg_order_list = Utils.findRequiredViewAsType(view, R.id.rg_order_list, "field 'rg_order_list'", RadioGroup.class);
        t.rb_unfilled_order = Utils.findRequiredViewAsType(view, R.id.rb_unfilled_order, "field 'rb_unfilled_order'", RadioButton.class);
        t.rb_all_order = Utils.findRequiredViewAsType(view, R.id.rb_all_order, "field 'rb_all_order'", RadioButton.class);
    }

    @Override
    public void unbind() {
        // Held in a local before super.unbind() so the fields can be cleared on it afterwards;
        // once cleared, dispatchMessage sees a null list view and skips every message.
        JalneRexListActivity jalneRexListActivity = (JalneRexListActivity) this.target;
        super.unbind();
        jalneRexListActivity.plv_wowoyou_order_list = null;
        jalneRexListActivity.tv_wowoyou_list_empty = null;
        jalneRexListActivity.rg_order_list = null;
        jalneRexListActivity.rb_unfilled_order = null;
        jalneRexListActivity.rb_all_order = null;
    }
}
