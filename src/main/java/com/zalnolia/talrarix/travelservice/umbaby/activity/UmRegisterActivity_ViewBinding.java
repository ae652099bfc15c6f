/*
 * Butter Knife style binder for UmRegisterActivity. The constructor looks up each required view
 * under the given root view and stores it in a field of the target activity. It also makes
 * tv_right call the activity's onClick. unbind reverses all of this, and it must be called at most
 * once per binder. The constructor is marked for the UI thread because it touches views and
 * attaches listeners.
 */
package com.zalnolia.talrarix.travelservice.umbaby.activity;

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

public class UmRegisterActivity_ViewBinding implements Unbinder {
    private UmRegisterActivity target;

    /**
     * Kept apart from target.tv_right so unbind can still detach the click listener after the
     * activity's fields have been nulled.
     */
    private View tvRightView;

    @UiThread
    public UmRegisterActivity_ViewBinding(final UmRegisterActivity target, View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        // Looked up once as a plain View because the same view backs both the tv_right field and
        // the click binding. The description string names both uses, so an error about a missing
        // id points to each of them.
        tvRightView = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(tvRightView, R.id.tv_right, "field 'tv_right'", TextView.class);
        // The debouncing listener drops a click that follows another too quickly. The
        // instrumentation enter and exit calls bracket the call to the activity handler.
        tvRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_switch, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UmRegisterActivity target = this.target;
        // A second call to unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_right = null;
        target.magicIndicator = null;
        target.viewPager = null;

        // Removing the listener releases the anonymous class, which holds a reference to the
        // activity.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
