/*
 * Connects a DynmicsFlightModel to the views in its inflated layout. The constructor looks up each
 * view by id, assigns it to the matching field and wires both clickable views to onViewClick, and
 * unbind undoes all of this. unbind may run only once per binding.
 */
package com.zalnolia.talrarix.common.widget.flightdyn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.flowlayout.TagFlowLayout;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class DynmicsFlightModel_ViewBinding implements Unbinder {
    private DynmicsFlightModel target;

    @UiThread
    public DynmicsFlightModel_ViewBinding(DynmicsFlightModel target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if source lacks the id or the view is not of the given type; the
        // quoted text names the field in that error.
        target.tv_flight_model_type = Utils.findRequiredViewAsType(source, R.id.tv_flight_model_type, "field 'tv_flight_model_type'", TextView.class);
        target.iv_flight_model = Utils.findRequiredViewAsType(source, R.id.iv_flight_model, "field 'iv_flight_model'", ImageView.class);
        target.tag_flow_layout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tag_flow_layout'", TagFlowLayout.class);
        target.view_pager_flight_dyn = Utils.findRequiredViewAsType(source, R.id.view_pager_flight_dyn, "field 'view_pager_flight_dyn'", ViewPager.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        view = Utils.findRequiredView(source, R.id.icon_vr_drawable, "field 'icon_vr_drawable' and method 'onViewClick'");
        target.icon_vr_drawable = Utils.castView(view, R.id.icon_vr_drawable, "field 'icon_vr_drawable'", TextView.class);
        // The clickable views are kept so unbind can detach their listeners.
        vrView = view;
        // The debouncing listener drops a click that comes too soon after the previous one, then
        // forwards to onViewClick inside the instrumentation calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This view has no field on the target; it is only wired to onViewClick.
        view = Utils.findRequiredView(source, R.id.tv_flight_intro, "method 'onViewClick'");
        introView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DynmicsFlightModel target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the views held by the target.
        target.tv_flight_model_type = null;
        target.iv_flight_model = null;
        target.tag_flow_layout = null;
        target.view_pager_flight_dyn = null;
        target.magic_indicator = null;
        target.icon_vr_drawable = null;

        // Detaching the listeners stops later clicks from reaching the released target.
        vrView.setOnClickListener(null);
        vrView = null;
        introView.setOnClickListener(null);
        introView = null;
    }

    private View vrView;
    private View introView;
}
