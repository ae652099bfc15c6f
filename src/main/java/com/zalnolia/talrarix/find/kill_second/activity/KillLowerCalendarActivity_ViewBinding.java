/*
 * Links the activity's annotated view fields to the views in its layout, and routes taps on the
 * confirm view to the activity's onClick inside the same monitoring hooks. The constructor fails
 * if any required id is missing or has the wrong type. unbind clears every field and the click
 * listener, and a second call throws.
 */
package com.zalnolia.talrarix.find.kill_second.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class KillLowerCalendarActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private KillLowerCalendarActivity activity;
    /**
     * Kept so unbind can remove the listener after the activity's field has been cleared.
     */
    private View confirmView;

    @UiThread
    public KillLowerCalendarActivity_ViewBinding(KillLowerCalendarActivity activity, View source) {
        this.activity = activity;
        activity.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back,
            "field 'iv_toolbar_back'", ImageView.class);
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
            "field 'toolbar'", Toolbar.class);
        activity.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title,
            "field 'tv_toolbar_title'", TextView.class);
        activity.rv_top = Utils.findRequiredViewAsType(source, R.id.rv_top,
            "field 'rv_top'", RecyclerView.class);
        activity.rv_left = Utils.findRequiredViewAsType(source, R.id.rv_left,
            "field 'rv_left'", RecyclerView.class);
        activity.section_list = Utils.findRequiredViewAsType(source, R.id.section_list,
            "field 'section_list'", RecyclerView.class);
        activity.tv_travel_date_week = Utils.findRequiredViewAsType(source, R.id.tv_travel_date_week,
            "field 'tv_travel_date_week'", TextView.class);
        activity.tv_travel_price = Utils.findRequiredViewAsType(source, R.id.tv_travel_price,
            "field 'tv_travel_price'", TextView.class);
        // Looked up once as a plain View and then cast, so the same instance fills tv_confirm and
        // receives the listener.
        View view = Utils.findRequiredView(source, R.id.tv_confirm,
            "field 'tv_confirm' and method 'onClick'");
        activity.tv_confirm = Utils.castView(view, R.id.tv_confirm,
            "field 'tv_confirm'", TextView.class);
        confirmView = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
        // fast double tap triggers one confirm.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                activity.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KillLowerCalendarActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.iv_toolbar_back = null;
        activity.toolbar = null;
        activity.tv_toolbar_title = null;
        activity.rv_top = null;
        activity.rv_left = null;
        activity.section_list = null;
        activity.tv_travel_date_week = null;
        activity.tv_travel_price = null;
        activity.tv_confirm = null;

        // Removing the listener drops the reference back to the activity held by the anonymous
        // listener.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
