/*
 * Connects MakeEleListActivity's views when the layout is bound and disconnects them on unbind.
 * The constructor looks up each required view by id and assigns it to the matching field. It also
 * attaches debounced click listeners to cb_select and btn_next that forward to onClickView between
 * instrumentation enter and exit calls. The two clicked views are kept in view2 and view3 so that
 * unbind can detach their listeners and drop every reference.
 */
package com.neu.airchina.serviceorder.elvonix;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.common.widget.easyrefreshlayout.EasyRefreshLayout;
import com.zalnolia.talrarix.R;

public class MakeEleListActivity_ViewBinding<T extends MakeEleListActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    @UiThread
    public MakeEleListActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.recycler_view_elvonix_make_ele = Utils.findRequiredViewAsType(source, R.id.recycler_view_elvonix_make_ele, "field 'recycler_view_elvonix_make_ele'", RecyclerView.class);
        View view;
        // cb_select is both a bound field and a click source, so one lookup serves both, and the
        // description names both for the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.cb_select, "field 'cb_select' and method 'onClickView'");
        target.cb_select = Utils.castView(view, R.id.cb_select, "field 'cb_select'", TextView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClickView(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.easy_refresh_layout_elvonix = Utils.findRequiredViewAsType(source, R.id.easy_refresh_layout_elvonix, "field 'easy_refresh_layout_elvonix'", EasyRefreshLayout.class);
        target.tv_kekaifapiao = Utils.findRequiredViewAsType(source, R.id.tv_kekaifapiao, "field 'tv_kekaifapiao'", TextView.class);
        // btn_next is only a click source, so no field is assigned.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClickView'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClickView(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        MakeEleListActivity target = (MakeEleListActivity) this.target;

        // The base class releases its own bindings before the fields here are cleared.
        super.unbind();

        target.recycler_view_elvonix_make_ele = null;
        target.cb_select = null;
        target.tv_amount = null;
        target.easy_refresh_layout_elvonix = null;
        target.tv_kekaifapiao = null;

        // Removing the listeners drops their reference to target, so the activity is not held
        // after unbind.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;

    }

    private View view2;
    private View view3;

}
