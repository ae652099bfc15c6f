/*
 * Binds ScanSeatChoseSuccessActivity's views to its fields and sends clicks on tv_right and
 * btn_confirm to onViweClick, which tells them apart by id. The constructor looks up each required
 * view in source, casts it to the field's type, and keeps the two clickable views in private
 * fields. unbind nulls the activity's fields, removes both listeners and may run only once.
 */
package com.zalnolia.talrarix.travelservice.seatchose.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

public class ScanSeatChoseSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind, where a null value marks the bindings as released.
     */
    private ScanSeatChoseSuccessActivity target;

    /**
     * Kept so unbind can remove their listeners. btn_confirm has no activity field, so confirmView
     * is the only reference to it here.
     */
    private View rightView;
    private View confirmView;

    /**
     * A missing id or a view of the wrong type makes these lookups throw IllegalStateException
     * naming the quoted field or method.
     */
    @UiThread
    public ScanSeatChoseSuccessActivity_ViewBinding(final ScanSeatChoseSuccessActivity target, View source) {
        this.target = target;

        target.tv_register_flight_info = Utils.findRequiredViewAsType(source, R.id.tv_register_flight_info, "field 'tv_register_flight_info'", AirHtmlTextView.class);
        target.tv_seat_num = Utils.findRequiredViewAsType(source, R.id.tv_seat_num, "field 'tv_seat_num'", AirHtmlTextView.class);
        target.tv_use_name = Utils.findRequiredViewAsType(source, R.id.tv_use_name, "field 'tv_use_name'", AirHtmlTextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", AirHtmlTextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", AirHtmlTextView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViweClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        rightView = view;
        // The debouncing listener ignores a second click that arrives before the main thread
        // re-enables clicks, so a double tap runs onViweClick once. The instrumentation hooks
        // bracket each call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViweClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // btn_confirm is bound for its click alone and is not cast to any type.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViweClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViweClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Checking and nulling target first makes a second unbind throw rather than touch the
        // views again.
        ScanSeatChoseSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_register_flight_info = null;
        target.tv_seat_num = null;
        target.tv_use_name = null;
        target.tv_order_no = null;
        target.tv_price = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_right = null;

        // Listeners are removed through the kept views, because the activity's fields are already
        // null and btn_confirm has none.
        rightView.setOnClickListener(null);
        rightView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
