/*
 * ButterKnife binding for AirCitySelectTextView. It resolves the two city views and the two clear
 * icons into the target's fields. Clicks on those four views and on the swap view all go to the
 * single target.onClick(View), each through a debounced listener wrapped in instrumentation enter
 * and exit calls. Each clickable view is kept in its own field so unbind can detach its listener.
 * unbind may run only once.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class AirCitySelectTextView_ViewBinding implements Unbinder {
    private AirCitySelectTextView target;

    /**
     * These fields exist only so unbind can remove the listeners. The swap view has no field on
     * the target.
     */
    private View startCityView;
    private View endCityView;
    private View exchangeView;
    private View closeStartView;
    private View closeEndView;

    @UiThread
    public AirCitySelectTextView_ViewBinding(final AirCitySelectTextView target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and castView then fails unless the view is
        // a MarqueeTextView.
        view = Utils.findRequiredView(source, R.id.tv_start_city, "field 'tv_start_city' and method 'onClick'");
        target.tv_start_city = Utils.castView(view, R.id.tv_start_city, "field 'tv_start_city'", MarqueeTextView.class);
        startCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                // The clicked view is passed on, so the target's switch on getId selects the
                // action.
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_city, "field 'tv_end_city' and method 'onClick'");
        target.tv_end_city = Utils.castView(view, R.id.tv_end_city, "field 'tv_end_city'", MarqueeTextView.class);
        endCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The clear icons are ImageViews, and their clicks make onClick clear the matching city.
        view = Utils.findRequiredView(source, R.id.iv_close_start, "field 'iv_close_start' and method 'onClick'");
        target.iv_close_start = Utils.castView(view, R.id.iv_close_start, "field 'iv_close_start'", ImageView.class);
        closeStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_end, "field 'iv_close_end' and method 'onClick'");
        target.iv_close_end = Utils.castView(view, R.id.iv_close_end, "field 'iv_close_end'", ImageView.class);
        closeEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The swap view is found but neither cast nor stored on the target, because only its click
        // is bound.
        view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onClick'");
        exchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AirCitySelectTextView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes the check above reject any later unbind with
        // IllegalStateException.
        this.target = null;

        target.tv_start_city = null;
        target.tv_end_city = null;
        target.iv_close_start = null;
        target.iv_close_end = null;

        // Every listener set in the constructor is removed, so no view keeps a reference to the
        // target through its listener.
        startCityView.setOnClickListener(null);
        startCityView = null;
        endCityView.setOnClickListener(null);
        endCityView = null;
        closeStartView.setOnClickListener(null);
        closeStartView = null;
        closeEndView.setOnClickListener(null);
        closeEndView = null;
        exchangeView.setOnClickListener(null);
        exchangeView = null;
    }
}
