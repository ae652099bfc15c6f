/*
 * Binds the list activity's views and its action bar click for the view-binding library. The
 * constructor looks up each view in the inflated source by id and assigns it to the matching
 * activity field. It then routes taps on the action bar's right area to onViewClick. unbind undoes
 * all of this, so the activity's view fields are null afterwards.
 */
package com.neu.airchina.serviceorder.elvonix;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.R;

/**
 * ElvoNixOrderListActivity_ViewBinding
 *
 */

public class ElvoNixOrderListActivity_ViewBinding<T extends ElvoNixOrderListActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    /**
     * Kept so unbind can remove the click listener set on this view.
     */
    private View actionbarRightView;
    @UiThread
    public ElvoNixOrderListActivity_ViewBinding(final T target, View source) {
        super(target, source);
        // Each lookup throws an exception naming the field when the id is absent or its view has
        // another type, so the layout must contain all six views.
        target.easy_refresh_layout_elvonix = Utils.findRequiredViewAsType(source, R.id.easy_refresh_layout_elvonix, "field 'easy_refresh_layout_elvonix'", EasyRefreshLayout.class);
        target.rg_order_list = Utils.findRequiredViewAsType(source, R.id.rg_order_list, "field 'rg_order_list'", RadioGroup.class);
        target.recycler_view_elvonix_order_list = Utils.findRequiredViewAsType(source, R.id.recycler_view_elvonix_order_list, "field 'recycler_view_elvonix_order_list'", RecyclerView.class);
        target.rb_unfilled_order = Utils.findRequiredViewAsType(source, R.id.rb_unfilled_order, "field 'rb_unfilled_order'", RadioButton.class);
        target.rb_all_order = Utils.findRequiredViewAsType(source, R.id.rb_all_order, "field 'rb_all_order'", RadioButton.class);
        target.tv_wowoyou_list_empty = Utils.findRequiredViewAsType(source, R.id.tv_wowoyou_list_empty, "field 'tv_wowoyou_list_empty'", TextView.class);
        actionbarRightView = Utils.findRequiredView(source, R.id.layout_actionbar_right, "method 'onViewClick'");
        // The debouncing listener drops repeated taps that arrive in quick succession, so a fast
        // double tap leads to a single onViewClick.
        actionbarRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onViewClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied into a local before super.unbind(), and all the clearing below
        // works through that local.
        T target = this.target;
        super.unbind();
        target.easy_refresh_layout_elvonix = null;
        target.rg_order_list = null;
        target.recycler_view_elvonix_order_list = null;
        target.rb_unfilled_order = null;
        target.rb_all_order = null;
        target.tv_wowoyou_list_empty = null;

        // Removing the listener drops the view's reference, through the click handler, back to the
        // activity.
        actionbarRightView.setOnClickListener(null);
        actionbarRightView = null;
    }
}
