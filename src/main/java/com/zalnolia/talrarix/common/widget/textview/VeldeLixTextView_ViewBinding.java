/*
 * Binds VeldeLixTextView's fields and click handler in the ButterKnife style. The constructor
 * looks up each required view by id in source, assigns it to the target's field and routes its
 * clicks through a DebouncingOnClickListener to target.onClick. The swap icon gets a click
 * listener but no field. The clickable views are kept here so unbind can detach their listeners;
 * unbind also nulls the target's fields and may be called only once.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class VeldeLixTextView_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private VeldeLixTextView target;

    private View startCityView;
    private View endCityView;
    private View closeStartView;
    private View closeEndView;
    private View swapView;

    @UiThread
    public VeldeLixTextView_ViewBinding(final VeldeLixTextView target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_title_child = Utils.findRequiredViewAsType(source, R.id.tv_title_child, "field 'tv_title_child'", TextView.class);
        // findRequiredView fails with the quoted description when the id is absent from source,
        // and castView fails the same way when the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_start_city, "field 'tv_start_city' and method 'onClick'");
        target.tv_start_city = Utils.castView(view, R.id.tv_start_city, "field 'tv_start_city'", MarqueeTextView.class);
        startCityView = view;
        // The debouncing listener ignores repeat clicks that arrive before the main thread has
        // moved past the previous one, then forwards the click to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_city, "field 'tv_end_city' and method 'onClick'");
        target.tv_end_city = Utils.castView(view, R.id.tv_end_city, "field 'tv_end_city'", MarqueeTextView.class);
        endCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_close_start, "field 'iv_close_start' and method 'onClick'");
        target.iv_close_start = Utils.castView(view, R.id.iv_close_start, "field 'iv_close_start'", ImageView.class);
        this.closeStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_end, "field 'iv_close_end' and method 'onClick'");
        target.iv_close_end = Utils.castView(view, R.id.iv_close_end, "field 'iv_close_end'", ImageView.class);
        this.closeEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        // Only a listener is attached here; the panel declares no field for the swap icon.
        view = Utils.findRequiredView(source, R.id.iv_swap, "method 'onClick'");
        this.swapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VeldeLixTextView target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_title_child = null;
        target.tv_start_city = null;
        target.tv_end_city = null;
        target.iv_close_start = null;
        target.iv_close_end = null;

        // Listeners are removed so the views no longer call back into the target.
        startCityView.setOnClickListener(null);
        startCityView = null;

        endCityView.setOnClickListener(null);
        endCityView = null;

        this.closeStartView.setOnClickListener(null);
        this.closeStartView = null;
        this.closeEndView.setOnClickListener(null);
        this.closeEndView = null;
        this.swapView.setOnClickListener(null);
        this.swapView = null;
    }
}
