/*
 * Looks up every view field of VelriMexActivity in the source root and assigns it.
 * findRequiredView fails when an id is absent from the layout. unbind reverses all of this: it
 * nulls each view field, removes both click listeners and drops the activity, and it may run only
 * once.
 */
package com.zalnolia.talrarix.fhzy.mileage_bill.activity;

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
import com.zalnolia.talrarix.common.decoration.sticky.StickyHeadContainer;

/**
 * Binds VelriMexActivity's views and routes clicks on tv_toolbar_title and head_container to
 * onClick. Both views are kept so that unbind can detach their listeners.
 */
public class VelriMexActivity_ViewBinding implements Unbinder {
    private VelriMexActivity target;

    private View titleView;
    private View headContainerView;

    @UiThread
    public VelriMexActivity_ViewBinding(final VelriMexActivity target, View source) {
        this.target = target;

        // view is reused for the two views that also get listeners, since each needs both the raw
        // View and the cast field.
        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The description names both the field and the method, so a missing view reports both in
        // the exception message.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title' and method 'onClick'");
        target.tv_toolbar_title = Utils.castView(view, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        titleView = view;
        // DebouncingOnClickListener ignores a click that arrives while the previous one is still
        // being handled. doClick wraps the activity's onClick with NBS enter and exit calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.recycleview_bill = Utils.findRequiredViewAsType(source, R.id.recycleview_bill, "field 'recycleview_bill'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.head_container, "field 'head_container' and method 'onClick'");
        target.head_container = Utils.castView(view, R.id.head_container, "field 'head_container'", StickyHeadContainer.class);
        headContainerView = view;
        // Wired the same way as the title, so both ids reach the one onClick in the activity,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_select_date = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
        target.tv_mileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tv_mileage'", TextView.class);
        target.tv_empty_data = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'tv_empty_data'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VelriMexActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.recycleview_bill = null;
        target.head_container = null;
        target.tv_select_date = null;
        target.tv_mileage = null;
        target.tv_empty_data = null;

        // Removing the listeners lets go of the anonymous classes, which hold a reference to the
        // activity.
        titleView.setOnClickListener(null);
        titleView = null;
        headContainerView.setOnClickListener(null);
        headContainerView = null;
    }
}
