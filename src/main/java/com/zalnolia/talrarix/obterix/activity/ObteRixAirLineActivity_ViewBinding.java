/*
 * Connects the activity's view fields and its two button clicks to the inflated layout. The
 * constructor looks up each id under source and assigns it to the matching public field of the
 * target, failing with the quoted description if a view is missing. tv_type and tv_now_position
 * both forward clicks to onViewClick between tracing enter and exit calls. unbind undoes all of
 * this and may run only once.
 */
package com.zalnolia.talrarix.obterix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.chart.view.LineChartView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class ObteRixAirLineActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as released.
     */
    private ObteRixAirLineActivity target;

    /**
     * Kept so unbind can detach the click listeners.
     */
    private View mapTypeView;
    private View nowPositionView;

    @UiThread
    public ObteRixAirLineActivity_ViewBinding(ObteRixAirLineActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds and casts; a missing id or a wrong type throws with
        // the quoted field description.
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Plain View fields need no cast.
        target.cl_bottom_sheet = Utils.findRequiredView(source, R.id.cl_bottom_sheet, "field 'cl_bottom_sheet'");
        target.line_chart_view = Utils.findRequiredViewAsType(source, R.id.line_chart_view, "field 'line_chart_view'", LineChartView.class);
        target.tv_zhundianlv = Utils.findRequiredViewAsType(source, R.id.tv_zhundianlv, "field 'tv_zhundianlv'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", AirTextView.class);
        target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
        target.bottom_group = Utils.findRequiredViewAsType(source, R.id.bottom_group, "field 'bottom_group'", Group.class);
        target.view_tag = Utils.findRequiredView(source, R.id.view_tag, "field 'view_tag'");
        target.tv_from_city = Utils.findRequiredViewAsType(source, R.id.tv_from_city, "field 'tv_from_city'", TextView.class);
        target.tv_to_city = Utils.findRequiredViewAsType(source, R.id.tv_to_city, "field 'tv_to_city'", TextView.class);
        mapTypeView = Utils.findRequiredView(source, R.id.tv_type, "method 'onViewClick'");
        // The debouncing listener drops quick repeat clicks before doClick runs.
        mapTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Enter and exit bracket the handler so the click is traced.
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onViewClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Same handler as tv_type; onViewClick tells the two apart by id.
        nowPositionView = Utils.findRequiredView(source, R.id.tv_now_position, "method 'onViewClick'");
        nowPositionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onViewClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ObteRixAirLineActivity target = this.target;
        // A second unbind throws, because target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the activity's references to its views.
        target.tv_toolbar_title = null;
        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.cl_bottom_sheet = null;
        target.line_chart_view = null;
        target.tv_zhundianlv = null;
        target.tv_desc = null;
        target.tv_start = null;
        target.bottom_group = null;
        target.view_tag = null;
        target.tv_from_city = null;
        target.tv_to_city = null;

        // Listeners are removed before the views are dropped, so the views no longer hold the
        // target.
        mapTypeView.setOnClickListener(null);
        mapTypeView = null;
        nowPositionView.setOnClickListener(null);
        nowPositionView = null;
    }
}
