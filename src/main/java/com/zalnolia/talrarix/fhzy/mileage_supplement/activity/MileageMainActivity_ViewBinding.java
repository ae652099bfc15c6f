/*
 * Connects MileageMainActivity's annotated fields and its onClick method to views found in the
 * given root. The constructor fills each field and fails if a required view is absent or has the
 * wrong type. It attaches debouncing click listeners to the right toolbar text and the add button,
 * and keeps both views so that unbind can detach those listeners after clearing the activity's
 * fields.
 */
package com.zalnolia.talrarix.fhzy.mileage_supplement.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class MileageMainActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already released.
     */
    private MileageMainActivity target;

    /**
     * These two clickable views are kept only so that unbind can remove their listeners.
     */
    private View view2131367230;
    private View view2131362951;

    @UiThread
    public MileageMainActivity_ViewBinding(final MileageMainActivity target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // tv_right is both a bound field and a click source, so it is looked up once as a plain
        // View and then cast. One reference therefore serves the field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        view2131367230 = view;
        // Rapid repeat clicks are filtered before doClick; each click that passes is forwarded to
        // target.onClick, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        // btn_add has no field in the activity; it is bound only for its click handler.
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
        view2131362951 = view;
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
        // Copies target to a local before nulling the field, so a second unbind throws instead of
        // clearing twice.
        MileageMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.tv_right = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.magic_indicator = null;
        target.view_pager = null;

        view2131367230.setOnClickListener(null);
        view2131367230 = null;
        view2131362951.setOnClickListener(null);
        view2131362951 = null;
    }
}
